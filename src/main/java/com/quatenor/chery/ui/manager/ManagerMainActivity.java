/*
 * Runs a manager screen with three bottom tabs. Each tab label carries a fragment class name as
 * its tag: freshTab looks up or creates that fragment, and addOrShowFragment hides the shown
 * fragment and adds or shows the new one, tracked in currentFragment and lastSeclct. A sliding
 * side menu holds the account name, the avatar button, logout, password reset and the update
 * check. Tapping the avatar opens a popup to take or pick a photo. The result goes from
 * onActivityResult into crop, then into compression and upload, and the crop file's Uri survives a
 * state save in uritempFile. On start the screen loads account info and may ask the version server
 * about updates, offering a download service when the server reports a newer inner version.
 */
package com.quatenor.chery.ui.manager;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.quatenor.chery.Dialoglib.MyDialog;
import com.quatenor.chery.Dialoglib.NormalDialog;
import com.quatenor.chery.Dialoglib.NormalDialogOnClick;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.MessageActivity;
import com.quatenor.chery.ui.activity.MyApplication;
import com.quatenor.chery.ui.activity.RequestPer;
import com.quatenor.chery.ui.activity.login.FindPassActivity;
import com.quatenor.chery.ui.activity.login.LoginActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.base.activity.Utils;
import com.quatenor.chery.ui.controller.LoginOutController;
import com.quatenor.chery.ui.manager.home.ManagerHomeFragment;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.FileUtils;
import com.quatenor.chery.util.MyDownload;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.MyToast;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.RoundImageView;
import com.quatenor.chery.view.SlidingMenu;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONObject;

/**
 * 经理首页
 */
public class ManagerMainActivity extends PageBaseActivity {
    @BindView(R.id.iv_01)
    ImageView iv_01;
    @BindView(R.id.iv_02)
    ImageView iv_02;
    @BindView(R.id.iv_03)
    ImageView iv_03;
    @BindView(R.id.tv_01)
    TextView tv_01;
    @BindView(R.id.tv_02)
    TextView tv_02;
    @BindView(R.id.tv_03)
    TextView tv_03;

    /**
     * The tab label currently marked selected. onSaveInstanceState stores its id as "selectTabID",
     * so freshTab must set it (onCreate does this) before any state save.
     */
    View lastSeclct;
    PopupWindow photoPow;
    /**
     * Request codes for startActivityForResult: camera capture, crop result and gallery pick.
     * onActivityResult routes on these values.
     */
    public static final int PHOTOHRAPH = 4;
    public static final int PHOTORESOULT = 3;// 结果
    public static final int PHOTOZOOM = 2; // 缩放
    Fragment currentFragment;
    /**
     * True only inside onCreate after a restore. While it is set, getFragmentByTabView builds new
     * fragment instances instead of reusing ones found by tag, because clearAllFragments has just
     * removed the old ones.
     */
    private boolean isRestart = false;
    RoundImageView loginBtn;
    TextView tv_name;
    /**
     * Path of the file the camera writes to. takePhoto sets it, and the PHOTOHRAPH branch of
     * onActivityResult reads it back.
     */
    private String tmpImage = "";

    private Bitmap smallBitmap;
    Bitmap photo;

    private MyDialog dialog;
    /**
     * Uri of the crop output file. It is put in the saved state so it is still known if the
     * activity is recreated between starting the crop and receiving its result.
     */
    private Uri uritempFile;
    private PopupWindow updatePopWin;

    /**
     * Static so getSlidingMenu can hand the menu to other classes. onDestroy clears it only while
     * it still belongs to this instance.
     */
    static SlidingMenu mMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds the views and tags each tab with its fragment class name, then always shows the
        // home tab first. On a restore it afterwards switches to the saved tab by calling onClick
        // with that tab's container. Finally it fetches account info and, when the application
        // holds no update introduction yet, runs a silent version check.
        setContentView(R.layout.activity_manager_main);

        ButterKnife.bind(this);
        mMenu = (SlidingMenu) findViewById(R.id.id_menu);
        ((TextView) findViewById(R.id.tv_version_name)).setText("(" + Tools.getVersionName(getApplicationContext()) + ")");
        tv_name = (TextView) mMenu.findViewById(R.id.tv_name);
        loginBtn = (RoundImageView) mMenu.findViewById(R.id.loginBtn);

        // These tags serve as both the fragment lookup tags and the class names:
        // getFragmentByTabView passes them to findFragmentByTag and to Class.forName.
        tv_01.setTag(ManagerHomeFragment.class.getCanonicalName());
        tv_02.setTag(com.quatenor.chery.ui.activity.ReportFormFragment.class.getCanonicalName());
        tv_03.setTag(ManagerFragment.class.getCanonicalName());

        loginOutController = new LoginOutController(this);

        int restoreTabId = 0;
        if (savedInstanceState != null) {
            // Fragments restored by the system are removed so the tabs rebuild from scratch, and
            // isRestart then forces new instances.
            Utils.clearAllFragments(this);
            int selectTabId = savedInstanceState.getInt("selectTabID", R.id.tv_1);
            restoreTabId = selectTabId;
            uritempFile = savedInstanceState.getParcelable("uritempFile");
            isRestart = true;
        }

        //加载界面的第一个fragment
        freshTab(tv_01);


        setSelected(iv_01);
        setSelected(tv_01);
        setNoSelected(iv_02);
        setNoSelected(tv_02);
        setNoSelected(iv_03);
        setNoSelected(tv_03);
        // Only the second and third tabs need a switch. Any other saved id, including the default,
        // leaves the home tab shown.
        if (restoreTabId == R.id.tv_02) {
            onClick(findViewById(R.id.ll_02));
        } else if (restoreTabId == R.id.tv_03) {
            onClick(findViewById(R.id.ll_03));
        }
        // Reset before any later tab tap so later switches reuse the fragments already added.
        isRestart = false;
        getBasicInfo();

        if (MyApplication.getInstance().getIntroduce()==null){
            //判断是否是最新版本,应用更新
            queryVersion(false);
        }
    }

    private LoginOutController loginOutController;


    @Override
    protected void onResume() {
        super.onResume();
        // mIsNeedUpdate holds the forceUpdate flag from the last successful version response.
        // While it is set, every return to this screen checks again, so the prompt comes back.
        if (mIsNeedUpdate){
            queryVersion(false);
        }


    }

    private boolean mIsNeedUpdate;

    @OnClick({R.id.ll_01, R.id.ll_02, R.id.ll_03, R.id.loginBtn, R.id.lay_message})
    public void onClick(final View v) {
        // The three tab cases also set the icon and label selected states so that only the chosen
        // tab looks active.
        switch (v.getId()) {
            case R.id.loginBtn:
                //进行保存时，需要保留本地的拍照的图片
                tmpImage = Environment.getExternalStorageDirectory() + "/" + DateUtils.getStringToDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate()) + ".jpg";
                // The popup is built once and then reused on later taps.
                if (photoPow == null) {
                    initPopw(v);
                }
                photoPow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.lay_message:
                startActivity(new Intent(getApplicationContext(), MessageActivity.class));
                break;
            case R.id.ll_01:
                freshTab(tv_01);

                setSelected(iv_01);
                setSelected(tv_01);
                setNoSelected(iv_02);
                setNoSelected(tv_02);
                setNoSelected(iv_03);
                setNoSelected(tv_03);
                break;
            case R.id.ll_02:
                freshTab(tv_02);


                setSelected(iv_02);
                setSelected(tv_02);
                setNoSelected(iv_01);
                setNoSelected(tv_01);
                setNoSelected(iv_03);
                setNoSelected(tv_03);
                break;
            case R.id.ll_03:
                freshTab(tv_03);


                setSelected(iv_03);
                setSelected(tv_03);
                setNoSelected(iv_02);
                setNoSelected(tv_02);
                setNoSelected(iv_01);
                setNoSelected(tv_01);
                break;
        }
    }

    void initPopw(View v) {
        // Builds a full-screen photo popup. Tapping the backdrop or cancel dismisses it. The take
        // and select entries first ask for camera or storage-read permission, and they dismiss the
        // popup and continue only when the callback reports the permission granted.
        View view = LayoutInflater.from(this).inflate(R.layout.popw_photo, null);
        view.findViewById(R.id.lay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoPow.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoPow.dismiss();
            }
        });
        view.findViewById(R.id.tv_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //申请对应的权限
                String[] perArray = new String[]{Manifest.permission.CAMERA};
                // The callback is registered before RequestPermission, which reports the outcome
                // through it.
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean isPermission) {
                        if (isPermission) {
                            photoPow.dismiss();
                            takePhoto();
                        }
                    }
                });
                RequestPermission(perArray);
            }
        });
        view.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //申请对应的权限
                String[] perArray = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean isPermission) {
                        if (isPermission) {
                            photoPow.dismiss();
                            getPhoto();
                        }
                    }
                });
                RequestPermission(perArray);
            }
        });
        // -1 is MATCH_PARENT for width and height, so the popup covers the whole window.
        photoPow = new PopupWindow(view, -1, -1);
        photoPow.setOutsideTouchable(true);
        // A background drawable is set so that outside touches and the back key can dismiss the
        // popup on older platform versions.
        photoPow.setBackgroundDrawable(new BitmapDrawable());
        photoPow.setFocusable(true);
    }

    private void getPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The picked image's Uri comes back under PHOTOZOOM and is passed to crop.
        startActivityForResult(intent, PHOTOZOOM);
    }

    // 使用系统当前日期加以调整作为照片的名称
    private void takePhoto() {

        // The camera writes a full-size image to a file in the root of external storage. From API
        // 24 the Uri comes from FileProvider, because the platform refuses to share plain file
        // Uris with other apps; the authority string matches the one used again in
        // onActivityResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否挂载了SD卡
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            String timeStamp = String.valueOf(DateUtils.getStringToDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate()));
            String fileName = timeStamp + ".jpg";// 照片命名
            File out = new File(Environment.getExternalStorageDirectory(), fileName);
            Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(getApplicationContext(), "com.quatenor.chery.fileProvider", out) : Uri.fromFile(out);
            // Kept so the file can be found again when the camera returns, since the image is read
            // from this file and not from the returned intent.
            tmpImage = out.getPath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, PHOTOHRAPH);
        } else {
            // 没有挂载SD卡，无法保存文件
            showToast(this,
                    getString(R.string.main_sd_not_find));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored. Gallery and camera results both go to crop, and
        // the crop result is compressed, scaled down and uploaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTOZOOM:
                    if (intent != null) {
                        intent.getData();
                        crop(intent.getData());
                    }
                    break;
                case PHOTOHRAPH:
                    // Rebuilds the Uri from tmpImage with the same authority as takePhoto, so the
                    // cropper reads the file the camera just wrote.
                    crop(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(getApplicationContext(), "com.quatenor.chery.fileProvider", new File(tmpImage)) : Uri.fromFile(new File(tmpImage)));// 保存后进行裁剪
                    break;
                case PHOTORESOULT:

                    // uritempFile was made with Uri.fromFile in crop, so getPath gives a file
                    // path. It relies on crop having run or on the value restored from the saved
                    // state.
                    final String uritempFilePath = uritempFile.getPath();

                    final String filePath = FileUtils.compressImage(uritempFilePath);
                    smallBitmap = FileUtils.getSmallBitmap(uritempFilePath);
                    addAvatarForUnderIE10(filePath);

                    break;
            }
        }
    }


    private void addAvatarForUnderIE10(final String filePath) {
        // Uploads the file as the multipart field "file" while a progress dialog shows. On success
        // the response's "result" string is taken as the new avatar URL and loaded into the avatar
        // button. If the file is missing, the exception is only printed and the request is sent
        // without that field.
        showDialog();
        final File file = new File(filePath);
        RequestParams params = new RequestParams();
        try {
            params.put("file", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        AsyncHttpClientUtil.upload(AppHttpUrl.CHERY_WEB + "/api/v1/common/avatar/upload", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                dismissDialog();
                try {
                    String avatarUrl = new JSONObject(result).optString("result");
                    showToast(getApplicationContext(), getString(R.string.main_upload_success));
                    Tools.ImageLoaderShow(ManagerMainActivity.this, avatarUrl, loginBtn);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                // Code 603 sends the same upload again, and each repeat shows the dialog again.
                // Other failure codes only close the dialog.
                if (code == 603) {
                    addAvatarForUnderIE10(filePath);
                }
            }
        });
    }

    // 裁剪
    private void crop(Uri uri) {

        // Any existing small.jpg is deleted and created again empty so the cropper writes into a
        // new file. An IOException is only printed, and the Uri is still used.
        File tempFile = new File(Environment.getExternalStorageDirectory(),
                "small.jpg");
        try {
            if (tempFile.exists()) {
                tempFile.delete();
            }
            tempFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Kept in a field, and in the saved state, because the PHOTORESOULT branch reads the crop
        // output from here and not from the returned intent.
        uritempFile = Uri.fromFile(tempFile);

        // 开始裁剪
        Intent intent = new Intent("com.android.camera.action.CROP");
        // These extras ask the platform crop activity for a 1:1 square scaled to 250 by 250
        // pixels, saved as JPEG into uritempFile.
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("output", uritempFile);
        startActivityForResult(intent, PHOTORESOULT);
    }

    //保存文件到指定路径
    private String savePicToSdcard(Bitmap bitmap, String path) {
        // Returns the path unchanged when there is no bitmap. Otherwise it writes the bitmap as
        // JPEG at quality 100 and returns an empty string if writing fails.
        if (bitmap == null) {
            return path;
        }
        OutputStream stream;
        File f = new File(path);
        try {
            stream = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            stream.flush();
            stream.close();
        } catch (IOException e) {
            path = "";
        }

        return path;
    }


    public void setSelected(View view) {
        view.setSelected(true);
    }

    public void setNoSelected(View view) {
        view.setSelected(false);
    }

    /**
     * 切换 tab
     */
    private void freshTab(View v) {

        // Marks the label selected and clears the previous label if it differs, then shows the
        // fragment named by the label's tag in a new transaction.
        v.setSelected(true);

        if (lastSeclct != null && lastSeclct != v) {
            lastSeclct.setSelected(false);
        }
        lastSeclct = v;
        addOrShowFragment(getSupportFragmentManager().beginTransaction(),
                getFragmentByTabView((String) v.getTag()));
    }

    /**
     * 添加或者显示 fragment
     */
    private void addOrShowFragment(FragmentTransaction transaction,
                                   Fragment fragment) {
        // A tap on the tab already shown leaves the fragments unchanged.
        if (currentFragment == fragment) {
            return;
        }

        // For the first fragment there is nothing to hide. It is added under its class name so
        // later findFragmentByTag calls find it.
        if (currentFragment == null) {
            transaction
                    .add(R.id.fl_fragment, fragment,
                            fragment.getClass().getCanonicalName()).commit();
        } else {
            // Fragments stay added and are switched with hide and show, so each tab keeps its
            // views between switches. Only the first visit to a tab adds its fragment.
            if (!fragment.isAdded()) {
                transaction
                        .hide(currentFragment)
                        .add(R.id.fl_fragment, fragment,
                                fragment.getClass().getCanonicalName())
                        .commit();
            } else {
                transaction.hide(currentFragment).show(fragment).commit();
            }
        }

        currentFragment = fragment;
    }

    /**
     * 通过fragment tag (class name) 返回fragment
     */
    private Fragment getFragmentByTabView(String tag) {
        // Reuses the fragment registered under the tag, except during a restart. Otherwise it
        // creates one by reflection, which needs a public no-argument constructor; for example,
        // the tv_03 tag loads ManagerFragment by its canonical name. If reflection fails, the
        // lookup result is returned, which may be null.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null || isRestart) {
            try {
                fragment = (Fragment) Class.forName(tag).newInstance();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return fragment;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // lastSeclct is one of the three tab labels, so its id is what onCreate compares against
        // R.id.tv_02 and R.id.tv_03.
        outState.putInt("selectTabID", lastSeclct.getId());
        outState.putParcelable("uritempFile", uritempFile);
    }

    @OnClick(R.id.lay_exit)
    void lay_exit(View v) {
        // Logout is handed to the LoginOutController built in onCreate with this activity.
        loginOutController.loginOut();
    }

    @OnClick(R.id.lay_forget_pw)
    void lay_forget_pw(View v) {
        // Passes 2 and the phone number saved in preferences, or an empty string when none is
        // stored.
        FindPassActivity.startActivity(ManagerMainActivity.this, 2,MySharedPreference.get("phone", ""));

    }

    @OnClick(R.id.lay_care)
    void lay_care(View v) {

    }

    @OnClick(R.id.lay_version_info)
    void lay_version_info(View v) {

    }

    @OnClick(R.id.lay_check_update)
    void lay_check_update(View v) {
        // isClick is true, so the user is told when the app is already up to date. The side menu
        // is then toggled.
        queryVersion(true);
        mMenu.toggle();
    }

    public void toggleMenu(View view) {
        mMenu.toggle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while the menu belongs to this activity, so an older instance destroyed
        // late does not wipe the menu a newer instance set in its onCreate.
        if (mMenu != null && mMenu.getContext() == this) {
            mMenu = null;
        }
    }


    /*
     * 返回SlidingMenu
     */
    public static SlidingMenu getSlidingMenu() {
        // Null once the owning activity is destroyed and before any activity has set it.
        if (mMenu != null) {
            return mMenu;
        } else {
            return null;
        }
    }

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    long exitTime;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // A second press within 2000 ms finishes the activity. For example, presses at 10000
            // and 11500 exit, while presses at 10000 and 12500 show the hint twice. Key repeats
            // fall through to default handling.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                MyToast.makeText(
                        this,
                        getString(R.string.main_back_two_exit),
                        0).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /***
     * 获取个人信息
     */
    void getBasicInfo() {

        System.out.println("---getBasicInfo----" + AppHttpUrl.CHERY_WEB + "/api/v1/basic/account?");

        // Reads result.account.displayName and avatarUrl. If parsing fails part way, any value
        // read so far is kept, the rest stay empty strings, and both are still applied. Code 603
        // requests again.
        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_WEB + "/api/v1/basic/account", null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                String displayName = "";
                String avatarUrl = "";
                try {
                    JSONObject obj = new JSONObject(result);
                    JSONObject resultObj = obj.getJSONObject("result");
                    JSONObject accountObj = resultObj.getJSONObject("account");
                    displayName = accountObj.getString("displayName");
                    avatarUrl = accountObj.getString("avatarUrl");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even after a parse failure, so the name can be set to an empty string.
                tv_name.setText(displayName);
                Tools.ImageLoaderShow(ManagerMainActivity.this, avatarUrl, loginBtn);
            }

            @Override
            public void onFailure(int i, String msg) {
                if (i == 603) {
                    getBasicInfo();
                }
            }
        });
    }

    /**
     * 判断是否是最新版本
     */
    void queryVersion(final boolean isClick) {
        // Sends a fixed bundleId and terminalType "1". A response whose success is not "true"
        // shows its error text. Otherwise the forceUpdate flag goes into mIsNeedUpdate, the
        // download URL goes into the static AppHttpUrl.DownLoadUrl, and the message is built from
        // the version and introduce fields.
        RequestParams params = new RequestParams();
        params.put("bundleId", "com.supaur.dialev.salesassistant");
        params.put("terminalType", "1");
        AsyncHttpClientUtil.get(AppHttpUrl.AppVersionUrl + "/api/app/queryVersion", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getString("success").equals("true")) {
                        JSONObject obj = json.getJSONObject("result");
                        int innerVersion = obj.getInt("innerVersion");
                        mIsNeedUpdate = obj.getBoolean("forceUpdate");
                        // Once set, onCreate skips the automatic check for later instances within
                        // the same process.
                        MyApplication.getInstance().setIntroduce(getString(R.string.main_version_update));
                        AppHttpUrl.DownLoadUrl = obj.getString("url");
                        String message = getString(R.string.main_x_s_z_s) + obj.getString("version");
                        message = message + "\n" + obj.getString("introduce");
                        // Compares against the installed version code. For example, innerVersion
                        // 12 against versionCode 10 shows the dialog. An equal or lower value
                        // shows the "latest" toast, but only when isClick is true.
                        if (innerVersion > Tools.getVersionCode(getApplicationContext())) {
                            final NormalDialog normalDialog = new NormalDialog(
                                    ManagerMainActivity.this,
                                    3, "更新提示", message,
                                    "是", "否", true, false,
                                    new NormalDialogOnClick() {
                                        @Override
                                        public void sureOnClick(View view) {
                                            // Starts a download only when external storage is
                                            // mounted. Before starting the download service it
                                            // publishes this activity through the static
                                            // AppHttpUrl.activity.
                                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                                AppHttpUrl.activity = ManagerMainActivity.this;
                                                Intent intent = new Intent(getApplicationContext(), MyDownload.class);
                                                intent.putExtra("url", AppHttpUrl.DownLoadUrl);
                                                startService(intent);
                                            } else {
                                                showToast(ManagerMainActivity.this, getString(R.string.main_sd_not_find));
                                            }

                                        }

                                        @Override
                                        public void cancelOnClick(View view) {
                                            // Declining a forced update exits the app. Declining
                                            // an optional one does nothing more.
                                            if (mIsNeedUpdate) {
                                                MyApplication.getInstance().exit();
                                            }
                                        }
                                    });
                            normalDialog.show();
                        } else {
                            if (isClick) {
                                showToast(getApplicationContext(), "已经是最新版本了");
                            }
                        }
                    } else {
                        Tools.showToast(getApplicationContext(), json.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, String msg) {
                // Code 603 repeats the check with the same isClick flag.
                if (i == 603) {
                    queryVersion(isClick);
                }
            }
        });
    }

    public void errorLoginOut() {
        showToast(this, getString(R.string.fail_login_out));
    }

    public void dealLoginOut() {
        // Blanks the stored access token and permission type, then replaces this screen with the
        // login screen.
        MySharedPreference.save("accessToken", "");
        MySharedPreference.save("permission_type", "");
        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        finish();
    }

}
