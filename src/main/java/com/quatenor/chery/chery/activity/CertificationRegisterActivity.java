/*
 * Runs a registration screen that collects a name, phone, company, a three-level region and up to
 * five business-license images, then passes them as one map to the controller. Tapping an image
 * tile records its slot (imageType 3 to 7) and opens a bottom popup. The camera or gallery choice
 * asks for permission and launches the matching activity. Its result goes through a crop activity
 * into a fixed file, is compressed and uploaded. The server's key and showUrl then fill that slot
 * and reveal the next tile. Deleting an image shifts later slots forward, and dealResult handles
 * the controller's registration outcome.
 */
package com.quatenor.chery.chery.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.Config.CheryConfig;
import com.quatenor.chery.chery.controller.CertificationRegisterController;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.RequestPer;
import com.quatenor.chery.ui.activity.login.LoginActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.FileUtils;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

public class CertificationRegisterActivity extends PageBaseActivity {

    /**
     * Request codes for startActivityForResult, dispatched in onActivityResult: PHOTO_ZOOM is the
     * gallery pick, PHOTO_HRAPH the camera capture, and PHOTO_RESULT the crop whose output is
     * uploaded.
     */
    public final static int PHOTO_ZOOM = 2;
    public final static int PHOTO_RESULT = 3;
    public final static int PHOTO_HRAPH = 4;
    /**
     * Path of the camera output file. showPicturePop sets a default and takePhoto overwrites it
     * just before launching the camera, so the PHOTO_HRAPH branch rebuilds its Uri from the path
     * takePhoto wrote.
     */
    private String tmpImage = "";

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.cen_et_name)
    EditText cenEtName;
    @BindView(R.id.cen_et_num)
    EditText cenEtNum;
    @BindView(R.id.cen_et_company_name)
    EditText cenEtCompanyName;
    @BindView(R.id.cen_ll_select_address)
    LinearLayout cenLlSelectAddress;
    @BindView(R.id.cen_tv_select_address)
    TextView cenTvSelectAddress;
    /**
     * The six tiles cenRlOne to cenRlSix are the tap targets for adding images; each successful
     * upload makes the following tile visible, and each delete hides the tile after the last
     * filled slot again.
     */
    @BindView(R.id.cen_rl_one)
    RelativeLayout cenRlOne;
    @BindView(R.id.cen_rl_two)
    RelativeLayout cenRlTwo;
    @BindView(R.id.cen_rl_three)
    RelativeLayout cenRlThree;
    @BindView(R.id.cen_rl_four)
    RelativeLayout cenRlFour;
    @BindView(R.id.cen_rl_five)
    RelativeLayout cenRlFive;
    @BindView(R.id.cen_rl_six)
    RelativeLayout cenRlSix;
    @BindView(R.id.cen_tv_btn)
    TextView cenTvBtn;
    @BindView(R.id.cen_et_detail_address)
    EditText cenEtDetailAddress;
    @BindView(R.id.cen_iv_one)
    ImageView cenIvOne;
    @BindView(R.id.cen_tv_delete_one)
    TextView cenTvDeleteOne;
    @BindView(R.id.cen_iv_two)
    ImageView cenIvTwo;
    @BindView(R.id.cen_tv_delete_two)
    TextView cenTvDeleteTwo;
    @BindView(R.id.cen_iv_three)
    ImageView cenIvThree;
    @BindView(R.id.cen_tv_delete_three)
    TextView cenTvDeleteThree;
    @BindView(R.id.cen_iv_four)
    ImageView cenIvFour;
    @BindView(R.id.cen_tv_delete_four)
    TextView cenTvDeleteFour;
    @BindView(R.id.cen_iv_five)
    ImageView cenIvFive;
    @BindView(R.id.cen_tv_delete_five)
    TextView cenTvDeleteFive;
    /**
     * Bottom row shown when a fourth image is uploaded and hidden again when a delete leaves only
     * three.
     */
    @BindView(R.id.cen_ll_upload_bottom)
    LinearLayout cenLlUploadBottom;


    /**
     * Receives the request map built in cenRegister; it is created with this activity in onCreate.
     */
    private CertificationRegisterController certificationRegisterController;

    /**
     * File Uri the crop activity writes into; set by crop before launching it and read back in the
     * PHOTO_RESULT branch.
     */
    private Uri uriTempFile;

    /**
     * Region names and codes written only by the picker callback in initProvince; they stay null
     * until the user picks, and are sent exactly as stored.
     */
    private String province;
    private String provinceCode;
    //市级
    private String city;
    private String cityCOde;
    //区级
    private String district;
    private String districtCode;

    /**
     * For each of the five slots, pictureX holds the server "key" sent on registration and showX
     * the "showUrl" that Glide displays. Slots are filled in order, and a slot that was deleted
     * holds an empty string.
     */
    private String pictureOne, pictureTwo, pictureThree, pictureFour, pictureFive;
    private String showOne, showTwo, showThree, showFour, showFive;
    /**
     * Slot number 3 to 7 chosen by the last tile tapped; the upload callback reads it to decide
     * which slot receives the returned key.
     */
    private int imageType;
    /**
     * Created lazily on the first tile tap and reused for every later one.
     */
    private PopupWindow photoPow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_register);
        // Binding must come before titleName is used, since the @BindView fields are null until
        // bind runs.
        ButterKnife.bind(this);
        titleName.setText(getString(R.string.chery_cen_register_title));
        certificationRegisterController = new CertificationRegisterController(this);
    }

    /**
     * Single click handler for the region row, the image tiles, the submit button and the five
     * delete buttons, dispatched on view id.
     */
    @OnClick({R.id.cen_ll_select_address, R.id.cen_rl_one, R.id.cen_rl_two, R.id.cen_rl_three, R.id.cen_rl_four,
            R.id.cen_rl_five, R.id.cen_rl_six, R.id.cen_tv_btn, R.id.cen_tv_delete_one, R.id.cen_tv_delete_two, R.id.cen_tv_delete_three,
            R.id.cen_tv_delete_four, R.id.cen_tv_delete_five})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cen_ll_select_address:
                initProvince();
                break;
            case R.id.cen_rl_one:
                showPicturePop(view);
                // Setting imageType after the popup opens is fine because it is only read in the
                // upload callback, long after the user has chosen a photo.
                imageType = 3;
                break;
            case R.id.cen_rl_two:
                showPicturePop(view);
                imageType = 4;
                break;
            case R.id.cen_rl_three:
                showPicturePop(view);
                imageType = 5;
                break;
            case R.id.cen_rl_four:
                showPicturePop(view);
                imageType = 6;
                break;
            case R.id.cen_rl_five:
                showPicturePop(view);
                imageType = 7;
                break;
            // The sixth tile uploads nothing; it only shows a message.
            case R.id.cen_rl_six:
                showToast(this, getString(R.string.chery_upgrade_upload_more));
                break;
            case R.id.cen_tv_btn:
                cenRegister();
                break;

            // Delete buttons pass a 1-based slot position to deleteLicense.
            case R.id.cen_tv_delete_one:
                deleteLicense(1);
                break;
            case R.id.cen_tv_delete_two:
                deleteLicense(2);
                break;
            case R.id.cen_tv_delete_three:
                deleteLicense(3);
                break;
            case R.id.cen_tv_delete_four:
                deleteLicense(4);
                break;
            case R.id.cen_tv_delete_five:
                deleteLicense(5);
                break;

            default:
                break;
        }
    }

    /**
     * Validates name, phone, company, selected region and the first image in that order; the first
     * missing value shows its own toast and stops, so nothing is sent.
     */
    private void cenRegister() {
        String name = cenEtName.getText().toString().trim();
        String phone = cenEtNum.getText().toString().trim();
        if (StringUtils.isNull(name)) {
            showToast(this, getString(R.string.chery_login_name));
            return;
        }
        if (StringUtils.isNull(phone)) {
            showToast(this, getString(R.string.chery_login_phone));
            return;
        }
        String companyName = cenEtCompanyName.getText().toString().trim();
        if (StringUtils.isNull(companyName)) {
            showToast(this, getString(R.string.chery_login_company_name));
            return;
        }
        // The displayed region text is set only by the picker, so an empty label means no region
        // was chosen.
        String address = cenTvSelectAddress.getText().toString().trim();
        if (StringUtils.isNull(address)) {
            showToast(this, getString(R.string.chery_upgrade_select_address_idea));
            return;
        }

        // Only the first image is required; slots two to five may be empty.
        if (StringUtils.isNull(pictureOne)) {
            showToast(this, getString(R.string.chery_upgrade_upload_license_idea));
            return;
        }

        // The street address is optional and may be sent as an empty string.
        String detail = cenEtDetailAddress.getText().toString().trim();

        HashMap json = new HashMap<>();
        json.put("mobile", phone);
        json.put("nickname", name);
        json.put("company", companyName);
        json.put("province", province);
        json.put("provinceCode", provinceCode);
        json.put("city", city);
        json.put("cityCode", cityCOde);
        json.put("district", district);
        json.put("districtCode", districtCode);
        json.put("address", detail);
        // Keys are joined with "$$" in slot order. A deleted slot contributes an empty string,
        // while a slot never filled is still null and joins as the text null; with two uploads,
        // keys k1 and k2, and no deletes, this gives "k1$$k2$$null$$null$$null".
        json.put("businessLicenseUrl", pictureOne + "$$" + pictureTwo + "$$" + pictureThree + "$$" + pictureFour + "$$" + pictureFive);
        certificationRegisterController.cenRegister(json);

    }

    // 选择省市区
    private void initProvince() {
        //弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Each lookup is guarded by a size check, so empty picker data yields empty
                // strings instead of an index error.
                province = CheryConfig.options1Items.size() > 0 ? CheryConfig.options1Items.get(options1).getPickerViewText() : "";
                provinceCode = CheryConfig.options1Items.size() > 0 ? CheryConfig.options1Items.get(options1).getNode().getOuterId() : "";
                // City and district lists are indexed by the province index first; picking indexes
                // (0, 2, 1) reads options1Items[0], options2Items[0][2] and
                // options3Items[0][2][1].
                city = CheryConfig.options2Items.size() > 0 && CheryConfig.options2Items.get(options1).size() > 0 ? CheryConfig.options2Items.get(options1).get(option2).getPickerViewText() : "";
                cityCOde = CheryConfig.options2Items.size() > 0 && CheryConfig.options2Items.get(options1).size() > 0 ? CheryConfig.options2Items.get(options1).get(option2).getOuterId() : "";
                district = CheryConfig.options2Items.size() > 0 && CheryConfig.options3Items.get(options1).size() > 0 && CheryConfig.options3Items.get(options1).get(option2).size() > 0 ?
                        CheryConfig.options3Items.get(options1).get(option2).get(options3).getPickerViewText() : "";
                districtCode = CheryConfig.options2Items.size() > 0 && CheryConfig.options3Items.get(options1).size() > 0 && CheryConfig.options3Items.get(options1).get(option2).size() > 0 ?
                        CheryConfig.options3Items.get(options1).get(option2).get(options3).getOuterId() : "";
                // Names are joined with no separator, so a pick of A, B and C displays as "ABC".
                String addressStr = province + city + district;
                cenTvSelectAddress.setText(addressStr);
            }
        })
                .setSubmitText("确定").setCancelText("取消")
                .setSubmitColor(getResources().getColor(R.color.chery_home_select))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.gray_9))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色

                .build();
        // The picker reads the shared CheryConfig lists directly, so they must be filled before
        // this row is tapped for the wheels to have entries.
        pvOptions.setPicker(CheryConfig.options1Items, CheryConfig.options2Items, CheryConfig.options3Items);//三级选择器
        pvOptions.show();
    }

    // 删除一张执照图片，后面的图片依次前移
    private void deleteLicense(int position) {
        // The branch is chosen by the first empty slot, that is, how many images are filled; every
        // filled slot after the deleted position moves one place forward and the last filled slot
        // is cleared. Example: with three images, deleting position 1 takes the third branch: one
        // takes two, two takes three, three is cleared and tile four is hidden.
        if (StringUtils.isNull(pictureTwo) && position < 2) {
            pictureOne = showOne = "";
            cenIvOne.setVisibility(View.GONE);
            cenTvDeleteOne.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the tile's space in the layout while stopping
            // further taps on it.
            cenRlTwo.setVisibility(View.INVISIBLE);
        } else if (StringUtils.isNull(pictureThree) && position < 3) {
            if (position == 1) {
                pictureOne = pictureTwo;
                showOne = showTwo;
                loadPicture(showOne,cenIvOne);
            }
            // With two images, deleting position 2 skips the copy and simply clears slot two.
            pictureTwo = showTwo = "";
            cenIvTwo.setVisibility(View.GONE);
            cenTvDeleteTwo.setVisibility(View.GONE);
            cenRlThree.setVisibility(View.INVISIBLE);
        } else if (StringUtils.isNull(pictureFour) && position < 4) {
            if (position == 1) {
                pictureOne = pictureTwo;
                showOne = showTwo;
                loadPicture(showOne,cenIvOne);
            }
            // Position 1 or 2 with three images: slot two takes slot three before slot three is
            // cleared.
            if (position <= 2) {
                pictureTwo = pictureThree;
                showTwo = showThree;
                loadPicture(showTwo,cenIvTwo);
            }
            pictureThree = showThree = "";
            cenIvThree.setVisibility(View.GONE);
            cenTvDeleteThree.setVisibility(View.GONE);
            cenRlFour.setVisibility(View.INVISIBLE);
        } else if (StringUtils.isNull(pictureFive) && position < 5) {
            if (position == 1) {
                pictureOne = pictureTwo;
                showOne = showTwo;
                loadPicture(showOne,cenIvOne);
            }
            if (position <= 2) {
                pictureTwo = pictureThree;
                showTwo = showThree;
                loadPicture(showTwo,cenIvTwo);
            }
            if (position <= 3) {
                pictureThree = pictureFour;
                showThree = showFour;
                loadPicture(showThree,cenIvThree);
            }
            pictureFour = showFour = "";
            cenIvFour.setVisibility(View.GONE);
            cenTvDeleteFour.setVisibility(View.GONE);
            cenRlFive.setVisibility(View.INVISIBLE);
            // Down to three images, so the bottom row added with the fourth image is hidden again.
            cenLlUploadBottom.setVisibility(View.GONE);
        } else {
            if (position == 1) {
                pictureOne = pictureTwo;
                showOne = showTwo;
                loadPicture(showOne,cenIvOne);
            }
            if (position <= 2) {
                pictureTwo = pictureThree;
                showTwo = showThree;
                loadPicture(showTwo,cenIvTwo);
            }
            if (position <= 3) {
                pictureThree = pictureFour;
                showThree = showFour;
                loadPicture(showThree,cenIvThree);
            }
            if (position <= 4) {
                pictureFour = pictureFive;
                showFour = showFive;
                loadPicture(showFour,cenIvFour);
            }
            pictureFive = showFive = "";
            cenIvFive.setVisibility(View.GONE);
            cenTvDeleteFive.setVisibility(View.GONE);
            cenRlSix.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Glide.with(this) ties the load to this activity's lifecycle.
     */
    private void loadPicture(String url, ImageView imageView) {
        Glide.with(this).load(url).into(imageView);
    }


    private void showPicturePop(View v) {
        // Builds a time-based file name from the current date via DateUtils; the same naming is
        // repeated in takePhoto.
        String time_str = String.valueOf(DateUtils.getStringToDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate()));
        tmpImage = Environment.getExternalStorageDirectory() + "/" + time_str + ".jpg";
        // The popup is built once; later taps reuse it and only the anchor view changes.
        if (photoPow == null) {
            initPopw(v);
        }
        // Shown at the bottom of the window that holds the tapped tile.
        photoPow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    void initPopw(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.popw_photo, null);
        // The root layout fills the screen, so a tap anywhere outside the buttons closes the
        // popup.
        view.findViewById(R.id.lay).setOnClickListener(new View.OnClickListener() {        //点击其他部分的时候退出popupwindow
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

        view.findViewById(R.id.tv_take).setOnClickListener(new View.OnClickListener() {    //拍照
            @Override
            public void onClick(View v) {
                String[] per = new String[]{Manifest.permission.CAMERA};

                // The callback is registered before RequestPermission so the base activity can
                // report the result; on grant the popup closes and the camera opens, while a
                // denial does nothing here.
                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean isPer) {
                        if (isPer) {
                            photoPow.dismiss();
                            takePhoto();
                        }
                    }
                });

                RequestPermission(per);
            }
        });
        view.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery path asks for storage read permission instead of the camera
                // permission, then opens the picker the same way.
                String[] per = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

                setRequestPer(new RequestPer() {
                    @Override
                    public void isPermission(Boolean isPer) {
                        if (isPer) {
                            photoPow.dismiss();
                            getPhoto();
                        }
                    }
                });

                RequestPermission(per);
            }
        });
        // Full-screen size lets the transparent root layer catch outside taps.
        photoPow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);    //自定义显示的view
        photoPow.setOutsideTouchable(true);    //设置外部可点击
        photoPow.setBackgroundDrawable(new BitmapDrawable());     //点击外部PopupWindow消失,前提是你的PopupWindow设置了背景了的,不然没效果
        photoPow.setFocusable(true);    //获取焦点
    }

    /**
     * Gallery pick returns under PHOTO_ZOOM, whose data Uri is then passed to crop.
     */
    private void getPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PHOTO_ZOOM);
    }

    private void takePhoto() {
        // 拍照
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断存储卡是否可以用，可用进行存储
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String time_str = String.valueOf(DateUtils.getStringToDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate()));
            File file = new File(Environment.getExternalStorageDirectory(), time_str + ".jpg");
            tmpImage = file.getPath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(getApplicationContext(), "com.quatenor.chery.fileProvider", file) : Uri.fromFile(file));
            startActivityForResult(intent, PHOTO_HRAPH);
        } else {
            showToast(this, getString(R.string.main_sd_not_find));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PHOTO_ZOOM) {

                // A gallery result without an Intent is skipped instead of cropping a null Uri.
                if (data != null) {
                    crop(data.getData());
                }

            } else if (requestCode == PHOTO_HRAPH) {

                // Rebuilds the same Uri form takePhoto passed to the camera, which works only
                // while tmpImage still holds that path.
                Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(getApplicationContext(), "com.quatenor.chery.fileProvider", new File(tmpImage)) : Uri.fromFile(new File(tmpImage));
                crop(uri);
            } else if (requestCode == PHOTO_RESULT) {
                // Compresses the crop output and uploads the file at the returned path.
                String pictureUrl = FileUtils.compressImage(uriTempFile.getPath());
                addAvatarForUnderIE10(pictureUrl);
            }
        }

    }

    /**
     * Uploads one image as multipart form data, with the file in field "filename" and type "06",
     * then stores the returned key in the slot named by imageType.
     */
    private void addAvatarForUnderIE10(String avatarTmpName) {
        File file = new File(avatarTmpName);
        RequestParams params = new RequestParams();

        try {
            params.put("filename", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        params.put("type", "06");

        AsyncHttpClientUtil.upload(AppHttpUrl.CHERY_WEB + "/api/v1/common/photo/upload", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jo = new JSONObject(result);
                    int status = jo.getInt("status");
                    System.out.print(">>" + result);
                    // The status is read from the JSON body, separate from the HTTP result; any
                    // value other than 200 shows the server's message through Tools.showError.
                    if (status == 200) {
                        showToast(getApplicationContext(), getString(R.string.main_upload_success));
                        JSONObject data = jo.optJSONObject("data");
                        if (data == null) {
                            return;
                        }
                        // Each slot stores key and showUrl, shows its image and delete button and
                        // reveals the next tile; slot four also reveals the bottom row.
                        if (imageType == 3) {
                            pictureOne = data.optString("key");
                            showOne = data.optString("showUrl");
                            loadPicture(showOne,cenIvOne);
                            cenIvOne.setVisibility(View.VISIBLE);
                            cenRlTwo.setVisibility(View.VISIBLE);
                            cenTvDeleteOne.setVisibility(View.VISIBLE);
                        }  else if (imageType == 4) {
                            pictureTwo = data.optString("key");
                            showTwo = data.optString("showUrl");
                            loadPicture(showTwo,cenIvTwo);
                            cenIvTwo.setVisibility(View.VISIBLE);
                            cenRlThree.setVisibility(View.VISIBLE);
                            cenTvDeleteTwo.setVisibility(View.VISIBLE);
                        } else if (imageType == 5) {
                            pictureThree = data.optString("key");
                            showThree = data.optString("showUrl");
                            loadPicture(showThree,cenIvThree);
                            cenIvThree.setVisibility(View.VISIBLE);
                            cenRlFour.setVisibility(View.VISIBLE);
                            cenTvDeleteThree.setVisibility(View.VISIBLE);
                        } else if (imageType == 6) {
                            pictureFour = data.optString("key");
                            showFour = data.optString("showUrl");
                            loadPicture(showFour,cenIvFour);
                            cenIvFour.setVisibility(View.VISIBLE);
                            cenRlFive.setVisibility(View.VISIBLE);
                            cenTvDeleteFour.setVisibility(View.VISIBLE);
                            cenLlUploadBottom.setVisibility(View.VISIBLE);
                        } else if (imageType == 7) {
                            pictureFive = data.optString("key");
                            showFive = data.optString("showUrl");
                            loadPicture(showFive,cenIvFive);
                            cenIvFive.setVisibility(View.VISIBLE);
                            cenRlSix.setVisibility(View.VISIBLE);
                            cenTvDeleteFive.setVisibility(View.VISIBLE);
                        }

                    } else {
                        Tools.showError(getApplicationContext(), status, jo.getString("message"));
                    }
                    // dismissDialog runs on the success, error-status and exception paths;
                    // onFailure also dismisses it after a toast.
                    dismissDialog();
                } catch (Exception e) {
                    dismissDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                Tools.showToast(CertificationRegisterActivity.this, getString(R.string.main_server_busyness));
                dismissDialog();
            }
        });
    }

    private void crop(Uri uri) {

        // One fixed file is reused for every crop; deleting and recreating it gives the crop
        // activity an empty file to write.
        File file = new File(Environment.getExternalStorageDirectory(), "small.jpg");

        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        uriTempFile = Uri.fromFile(file);

        // 裁剪图片意图
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 裁剪框的宽高比例
        intent.putExtra("aspectX", 16);
        intent.putExtra("aspectY", 9);
        // 裁剪后图片输出的大小
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("outputFormat", "JPEG");// 图片格式
        intent.putExtra("noFaceDetection", true);// 取消人脸识别
        // Output goes to uriTempFile, which the PHOTO_RESULT branch reads after the crop returns.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriTempFile);
        startActivityForResult(intent, PHOTO_RESULT);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Codes 0x01 and 0x02 run the camera and gallery paths directly; only the first grant
        // result is checked.
        if (requestCode == 0x01) {
            // check result

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                photoPow.dismiss();
                takePhoto();
            } else {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
            }
            // This return skips the super call for 0x01, while 0x02 and every other code reach
            // super below.
            return;
        } else if (requestCode == 0x02) {
            // check result

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getPhoto();
                photoPow.dismiss();
            } else {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


    /**
     * Starts this screen from the given activity, putting id and orgInviteType into the Intent as
     * extras.
     */
    public static void startActivity(Activity activity, String id, String orgInviteType) {

        Intent intent = new Intent(activity, CertificationRegisterActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("orgInviteType", orgInviteType);
        activity.startActivity(intent);
    }


    /**
     * On a true result it shows a success toast, opens the login screen and finishes this one; a
     * false result leaves the form open with no message here.
     */
    public void dealResult(CommonBean result) {

        if (result.getResult()) {
            showToast(this, getString(R.string.chery_register_success));
            LoginActivity.startActivity(CertificationRegisterActivity.this);
            this.finish();

        }

    }

}
