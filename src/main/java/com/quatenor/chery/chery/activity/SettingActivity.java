/*
 * Settings screen that shows the cache size and lets the user clear it, change the password, link
 * an account, read the privacy policy, check for updates and log out. onCreate binds the views and
 * requests storage permission, reading the cache size in the callback handed to that request. It
 * also registers a receiver for "chery_setting_close" that finishes the page, and onDestroy
 * unregisters it. Logging out goes through a confirm dialog to LoginController.exit, and dealExit
 * handles a successful result by clearing the stored token, broadcasting the change and returning
 * to MainActivity.
 */
package com.quatenor.chery.chery.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.chery.Config.CheryConfig;
import com.quatenor.chery.chery.controller.LoginController;
import com.quatenor.chery.chery.dialog.RegisterBackDialog;
import com.quatenor.chery.chery.dialog.UpgradeDialogOnClick;
import com.quatenor.chery.chery.util.DataCleanManager;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.ui.activity.MainActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

/**
 * 设置界面
 */
public class SettingActivity extends PageBaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.setting_tv_cache)
    TextView settingTvCache;
    @BindView(R.id.setting_ll_exit)
    LinearLayout settingLlExit;
    @BindView(R.id.setting_iv_cache_right)
    ImageView settingIvCacheRight;
    /**
     * Created in onCreate with this activity. Its exit call is made only from the logout dialog's
     * confirm button.
     */
    private LoginController loginController;//请求退出处理类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        titleName.setText(getString(R.string.chery_person_setting));
        loginController = new LoginController(this);
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // The lambda does not look at granted. A size for which StringUtils.isNull is true leaves
        // the layout's text in place, and any exception while measuring is only printed.
        setRequestPer(granted -> {
            try {
                String cache = DataCleanManager.getTotalCacheSize(this);
                if (!StringUtils.isNull(cache)) {
                    settingTvCache.setText(cache);
                    setVisibleRight(cache);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        RequestPermission(permissions);
        //订阅关闭设置页的广播，收到广播后关闭
        IntentFilter intentFilter = new IntentFilter();
        // UpdatePasswordActivity sends this action after a successful password change, so this
        // page closes as well.
        intentFilter.addAction("chery_setting_close");
        myReceiver = new MyReceiver();
        registerReceiver(myReceiver, intentFilter);
    }

    /**
     * 根据缓存大小显示或隐藏右侧箭头
     *
     * @param cache
     */
    final void setVisibleRight(String cache) {
        // The "empty" string resource is the marker for no cache. The arrow is hidden exactly when
        // the text equals it, and the cache row ignores taps while it is shown.
        if (getString(R.string.clear_system_cache_empty).equals(cache)) {
            settingIvCacheRight.setVisibility(View.GONE);
        } else {
            settingIvCacheRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only in onCreate, so returning after a login or logout
        // elsewhere updates whether the exit row shows.
        if (Tools.isLogining()) {
            settingLlExit.setVisibility(View.VISIBLE);
        } else {
            settingLlExit.setVisibility(View.GONE);
        }
    }

    /**
     * 退出登录
     */
    private void exit() {
        // Cancel does nothing; only confirm sends the logout request.
        RegisterBackDialog dialog = new RegisterBackDialog(SettingActivity.this, getString(R.string
                .setting_exit_sure), getString(R.string
                .chery_search_cancel), getString(R.string.btn_confirm), new UpgradeDialogOnClick() {
            @Override
            public void sureOnClick(View view) {
                loginController.exit();
            }

            @Override
            public void cancelOnClick(View view) {

            }
        });
        dialog.show();
    }

    /**
     * 退出登录请求结果
     *
     * @param bean
     */
    public void dealExit(CommonBean bean) {
        // A failed result leaves everything unchanged and the page open.
        if (bean.getResult()) {
            // The token is overwritten with an empty string, the same value UpdatePasswordActivity
            // stores after a password change.
            MySharedPreference.save("accessToken", "");//清空保存的accessToken
            CheryConfig.orgJson = null;
            Intent intent = new Intent();
            // Listeners for "chery_main_tab" and then "chery_home_refresh" learn the session has
            // ended before the main screen is opened.
            intent.setAction("chery_main_tab");
            sendBroadcast(intent);
            //取消jpush
            JPushInterface.deleteAlias(SettingActivity.this, 1);
            //刷新首页
            Intent intent1 = new Intent();
            intent1.setAction("chery_home_refresh");
            sendBroadcast(intent1);
            // Opening MainActivity and then finishing keeps the settings page off the back stack.
            MainActivity.startActivity(SettingActivity.this);
            finish();
        }
    }

    @OnClick({R.id.setting_ll_set_pwd, R.id.setting_ll_bind_account, R.id.setting_ll_exit, R
            .id.setting_ll_privacy_policy, R.id.setting_ll_update, R.id.setting_ll_cache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_ll_set_pwd://设置密码
                UpdatePasswordActivity.startActivity(SettingActivity.this);
                break;
            case R.id.setting_ll_bind_account://关联账户
                WxBindActivity.startActivity(SettingActivity.this);
                break;
            case R.id.setting_ll_exit://退出登录
                exit();
                break;
            case R.id.setting_ll_privacy_policy://隐私政策
                // The page URL is the H5 base from AppHttpUrl with the privacy policy path
                // appended.
                X5HybridActivity.startActivity(SettingActivity.this, AppHttpUrl.CHERY_H5 + "/login/privacypolicy");
                break;
            case R.id.setting_ll_update://版本更新
                VersionUpdateActivity.startActivity(SettingActivity.this);
                break;
            case R.id.setting_ll_cache://清除系统缓存
                // This compares the text on screen rather than measuring again. Once clearing has
                // set the empty marker, further taps return here before any permission request.
                String cache = settingTvCache.getText().toString();
                if (getString(R.string.clear_system_cache_empty).equals(cache)) {
                    return;
                }
                String[] permissions = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                // The confirm dialog is shown from the permission callback, and only its confirm
                // button clears the cache.
                setRequestPer(granted -> {
                    RegisterBackDialog dialog = new RegisterBackDialog(SettingActivity.this, getString(R.string
                            .clear_system_cache_content), getString(R.string
                            .chery_search_cancel), getString(R.string.btn_confirm), new UpgradeDialogOnClick() {
                        @Override
                        public void sureOnClick(View view) {
                            DataCleanManager.clearAllCache(SettingActivity.this);
                            showToast(SettingActivity.this, getString(R.string.clear_system_cache_finish));
                            // After clearing, the text and arrow are set straight to the empty
                            // marker instead of measuring the cache again.
                            settingTvCache.setText(getString(R.string.clear_system_cache_empty));
                            setVisibleRight(getString(R.string.clear_system_cache_empty));
                        }

                        @Override
                        public void cancelOnClick(View view) {

                        }
                    });
                    dialog.show();
                });
                RequestPermission(permissions);
                break;
        }
    }

    /**
     * Starts this page from any activity, with no extras.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }


    @OnClick
    public void onViewClicked() {
    }

    /**
     * Assigned in onCreate and used by onDestroy to unregister.
     */
    private MyReceiver myReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myReceiver);//取消广播
    }

    /**
     * Finishes the page on any broadcast it receives; the filter built in onCreate limits that to
     * "chery_setting_close".
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

}
