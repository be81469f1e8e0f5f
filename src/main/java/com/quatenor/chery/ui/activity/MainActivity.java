/*
 * Hosts a three-tab screen whose content area swaps among a native home fragment, a web-view
 * fragment showing an information page, and a native personal fragment. onCreate clears any
 * fragments restored into the content container, adds a fresh home fragment, requests location
 * permissions, registers two broadcast receivers and then follows any jump target carried by the
 * launching intent. Tab taps and the two broadcasts all go through the select*Tab methods, which
 * share fm and the three fragment fields: each hides the other two fragments and shows or lazily
 * adds the chosen one. A version check against a remote endpoint may show an update dialog and
 * start a download service.
 */
package com.quatenor.chery.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.dialog.CommonDialogOnClick;
import com.quatenor.chery.chery.dialog.VersionUpdateDialog;
import com.quatenor.chery.chery.fragment.CheryHomeFragment;
import com.quatenor.chery.chery.fragment.CheryPersonFragment;
import com.quatenor.chery.chery.util.NotifyUtil;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.jsbridge.lib.function.X5HybridFragment;
import com.quatenor.chery.ui.activity.login.LoginActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.MyDownload;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

import org.json.JSONObject;

public class MainActivity extends PageBaseActivity {
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it is zero until the
     * first press, so the first press always falls outside the 2000 ms window.
     */
    private long exitTime;
    @BindView(R.id.main_tab_ll_home)
    LinearLayout mainTabHome;

    @BindView(R.id.main_tab_ll_information)
    LinearLayout mainTabInformation;
    @BindView(R.id.main_tab_ll_mine)
    LinearLayout mainTabMine;

    /**
     * Set in onCreate and reused for every tab switch; the click handler and both receivers rely
     * on onCreate having run first.
     */
    private FragmentManager fm;

    @BindView(R.id.main_notification_center_tv_red)
    TextView mainNotificationCenterTvRed;
    /**
     * Stays null until the information tab is first chosen, which hideFragment tolerates; the same
     * holds for cheryPersonFragment.
     */
    private X5HybridFragment x5HybridFragment;
    private HomeTabReceiver homeTabReceiver;
    private MineTabReceiver mineTabReceiver;
    /**
     * Set from the server's forceUpdate flag; while true, each onResume repeats the version query
     * and cancelling the update dialog exits the app.
     */
    private boolean mIsNeedUpdate;
    private CheryPersonFragment cheryPersonFragment;
    private CheryHomeFragment cheryHomeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //ButterKnife 绑定视图
        ButterKnife.bind(this);
        // The query runs only while the application holds no introduce text; a successful response
        // stores one, so later creations in the same process skip the check.
        if (MyApplication.getInstance().getIntroduce() == null) {
            queryVersion();
        }
        String[] permission = {Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        // An empty callback is registered before requesting, so the permission result is not acted
        // on here.
        setRequestPer(granted -> {
        });
        RequestPermission(permission);

        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // After recreation the manager restores earlier fragments into the container; removing
        // them in the same transaction that adds the new home fragment leaves a single home page
        // instead of copies stacked on top of each other.
        for (Fragment fragment : fm.getFragments()) {
            if (fragment.getId() == R.id.main_fl_content) {
                transaction.remove(fragment);
            }
        }
        cheryHomeFragment = new CheryHomeFragment();
        transaction.add(R.id.main_fl_content, cheryHomeFragment);
        transaction.commit();
        // Only the home tab is marked selected at start, matching the fragment just added.
        mainTabHome.setSelected(true);
        registerReceivers();
        //推送
        initNotify();
    }

    private void initNotify() {
        // A top-level jumpUrl extra opens directly in the hybrid web activity; the args bundle
        // below is checked independently, so both may fire.
        String jumpUrl = getIntent().getStringExtra("jumpUrl");
        if (!StringUtils.isNull(jumpUrl)) {
            X5HybridActivity.startActivity(this, jumpUrl);
        }
        //获取Bundle中的跳转信息
        Bundle bundle = getIntent().getBundleExtra("args");
        if (bundle != null) {
            String jumpPage = bundle.getString("jumpPage");
            String jumpNotifyUrl = bundle.getString("jumpUrl");
            String params = bundle.getString("params");
            String id = bundle.getString("id");
            // jumpPage and jumpUrl inside the bundle are handled separately; when both are
            // present, dealJumpPage runs first and dealJumpUrl second.
            if (!StringUtils.isNull(jumpPage)) {
                NotifyUtil.dealJumpPage(MainActivity.this, jumpPage, params, id);
            }
            if (!StringUtils.isNull(jumpNotifyUrl)) {
                NotifyUtil.dealJumpUrl(MainActivity.this, jumpNotifyUrl);
            }
        }
    }

    private void registerReceivers() {
        // Two separate filters and receivers let other screens switch this activity to the home or
        // mine tab by sending these action strings; both are unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("chery_main_tab");
        homeTabReceiver = new HomeTabReceiver();
        registerReceiver(homeTabReceiver, intentFilter);

        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("chery_main_tab_mine");
        mineTabReceiver = new MineTabReceiver();
        registerReceiver(mineTabReceiver, intentFilter2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checking on resume means a user who returns while a forced update is pending sees the
        // dialog again.
        if (mIsNeedUpdate) {
            queryVersion();
        }
    }

    /**
     * 版本号查询
     */
    private void queryVersion() {
        // The query identifies this app by a fixed bundle id and terminalType 1.
        RequestParams params = new RequestParams();
        params.add("bundleId", "com.supaur.chery.salesassistant");
        params.add("terminalType", "1");
        AsyncHttpClientUtil.get(AppHttpUrl.AppVersionUrl + "/api/app/queryVersion",
                params, new RequestCallBack() {
                    @Override
                    public void onSuccess(String content) {
                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            // success is read as a string and compared to "true"; a missing key
                            // throws JSONException, which the catch below swallows, so no dialog
                            // appears.
                            if (jsonObject.getString("success").equals("true")) {
                                JSONObject result = jsonObject.getJSONObject("result");
                                int versionCode = result.getInt("innerVersion");
                                mIsNeedUpdate = result.getBoolean("forceUpdate");
                                // Storing the introduce text marks the check as done for onCreate,
                                // even when no newer version exists.
                                MyApplication.getInstance().setIntroduce(getString(R.string.main_version_update));
                                // The download URL goes into a static field, which the confirm
                                // handler below reads when it starts the download.
                                AppHttpUrl.DownLoadUrl = result.optString("url");
                                String introduce = result.optString("introduce");
                                //是否需要升级
                                if (versionCode > Tools.getVersionCode(getApplicationContext())) {
                                    VersionUpdateDialog versionUpdateDialog =
                                            new VersionUpdateDialog(MainActivity.this, introduce, new CommonDialogOnClick() {
                                                @Override
                                                public void sureOnClick(View view) {
                                                    // The download needs mounted external storage;
                                                    // otherwise only a toast is shown and nothing is
                                                    // downloaded.
                                                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                                        AppHttpUrl.activity = MainActivity.this;
                                                        // MyDownload receives the URL as the url extra, and
                                                        // the activity reference is published in a static
                                                        // field just before.
                                                        Intent intent = new Intent(getApplicationContext(), MyDownload.class);
                                                        intent.putExtra("url", AppHttpUrl.DownLoadUrl);
                                                        startService(intent); //启动服务
                                                    } else {
                                                        showToast(MainActivity.this, getString(R.string.main_sd_not_find));
                                                    }
                                                }

                                                @Override
                                                public void cancelOnClick(View view) {
                                                    // With a forced update, declining exits the whole
                                                    // application; for an optional one this handler does
                                                    // nothing.
                                                    if (mIsNeedUpdate) {
                                                        MyApplication.getInstance().exit();
                                                    }
                                                }
                                            });

                                    versionUpdateDialog.show();
                                }
                            }
                        } catch (Exception e) {
                            // Any parse failure is only logged; fields assigned before the failing
                            // line keep their new values.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String content) {
                        // Only status 603 leads to a new request, sent at once; other failures are
                        // dropped.
                        if (statusCode == 603) {
                            queryVersion();
                        }
                    }
                });
    }

    /**
     * Null-safe, so tabs that were never opened can be passed without checks.
     */
    private void hideFragment(Fragment fragment, FragmentTransaction transaction) {
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    @OnClick({R.id.main_tab_ll_home, R.id.main_tab_ll_information, R.id.main_tab_ll_mine})
    public void onClick(View view) {
        FragmentTransaction transaction = fm.beginTransaction();
        switch (view.getId()) {
            case R.id.main_tab_ll_home:
                selectHomeTab(view, transaction);
                break;
            case R.id.main_tab_ll_information:
                selectInformationTab(view, transaction);
                break;
            case R.id.main_tab_ll_mine:
                // The mine tab needs a logged-in user; otherwise login starts and the current tab
                // selection stays as it was.
                if (!Tools.isLogining()) {
                    LoginActivity.startActivity(this);
                    return;
                }
                selectMineTab(view, transaction);
                break;
            default:
                break;
        }
    }

    private void selectHomeTab(@NonNull View view, FragmentTransaction transaction) {
        noSelect();
        view.setSelected(true);
        hideFragment(x5HybridFragment, transaction);
        hideFragment(cheryPersonFragment, transaction);
        // isAdded guards against a field holding an instance the manager no longer has, in which
        // case a new one is created and added.
        if (cheryHomeFragment != null && cheryHomeFragment.isAdded()) {
            transaction.show(cheryHomeFragment);
        } else {
            cheryHomeFragment = new CheryHomeFragment();
            transaction.add(R.id.main_fl_content, cheryHomeFragment);
        }
        // commitAllowingStateLoss lets switches triggered by clicks or broadcasts go through even
        // after state is saved, at the cost of losing this change if the activity is then
        // recreated.
        transaction.commitAllowingStateLoss();
    }

    private void selectInformationTab(@NonNull View view, FragmentTransaction transaction) {
        noSelect();
        view.setSelected(true);
        hideFragment(cheryHomeFragment, transaction);
        hideFragment(cheryPersonFragment, transaction);
        if (x5HybridFragment != null && x5HybridFragment.isAdded()) {
            transaction.show(x5HybridFragment);
        } else {
            x5HybridFragment = new X5HybridFragment();
            transaction.add(R.id.main_fl_content, x5HybridFragment);
            // Arguments are set only on the new instance, before commit, giving it the information
            // page URL under the key url.
            setArguments(x5HybridFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    private void selectMineTab(@NonNull View view, FragmentTransaction transaction) {
        noSelect();
        view.setSelected(true);
        hideFragment(cheryHomeFragment, transaction);
        hideFragment(x5HybridFragment, transaction);
        if (cheryPersonFragment != null && cheryPersonFragment.isAdded()) {
            transaction.show(cheryPersonFragment);
        } else {
            cheryPersonFragment = new CheryPersonFragment();
            transaction.add(R.id.main_fl_content, cheryPersonFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Any chery_main_tab broadcast switches to the home tab, marking the bound home view as
     * selected.
     */
    public class HomeTabReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            noSelect();
            selectHomeTab(mainTabHome, fm.beginTransaction());
        }
    }

    /**
     * Switches straight to the mine tab without the login check that onClick applies.
     */
    public class MineTabReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            noSelect();
            selectMineTab(mainTabMine, fm.beginTransaction());
        }
    }

    /**
     * 取消选择效果
     */
    private void noSelect() {
        setNoSelected(mainTabHome);
        setNoSelected(mainTabInformation);
        setNoSelected(mainTabMine);
    }

    public void setNoSelected(View view) {
        view.setSelected(false);
    }

    /**
     * 设置参数信息
     */
    private void setArguments(Fragment fragment) {
        Bundle bundle = new Bundle();
        // The page URL is the configured H5 base with /information appended.
        String url = AppHttpUrl.CHERY_H5 + "/information";
        bundle.putString("url", url);
        fragment.setArguments(bundle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press counts; held-key repeats fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Double-press exit: a press more than 2000 ms after the last toast shows the toast
            // and restarts the window, and a press within it finishes the activity; presses at
            // 10000 and 11500 exit, while presses at 10000 and 12500 only show the toast twice.
            if (System.currentTimeMillis() - exitTime > 2000) {
                showToast(MainActivity.this, getString(R.string.main_back_two_exit));
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                return true;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Starts the activity without extras, so initNotify finds no jump data.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the two receivers registered in onCreate, one for one.
        unregisterReceiver(homeTabReceiver);
        unregisterReceiver(mineTabReceiver);
    }
}
