/*
 * Covers the settings screen reached from a signed-in Mine tab: the cache row with its size, clear
 * confirmation and empty state, the privacy and version pages, and the WeChat binding screen.
 * Storage permissions are granted in setUp before any screen measures the cache. Since no WeChat
 * app is installed, binding is completed by starting WXEntryActivity with a reply the runner
 * builds. Unbinding goes through a confirm dialog, and the account object from the store is
 * inspected after each step.
 */
package com.quatenor.chery.chery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.chery.third.WXMangager;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingCacheTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        // the user lets the settings screen read the storage it measures
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /**
     * Signs in with the shared test password and taps the settings row on Mine, returning the
     * screen that opens.
     */
    private SettingActivity settings(String mobile) throws Exception {
        return (SettingActivity) runner.tap(runner.mine(mobile, "abc12345").findViewById(R.id.person_ll_setting));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps OK on the newest dialog, so a caller must have just opened one or an older dialog gets
     * the tap.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_ok).performClick();
    }

    @Test
    public void cacheSizeIsShownAndClearedAndThePagesOpen() throws Exception {
        // mkdirs creates the pictures folder first, because Files.write creates no parent
        // directories.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures/cached.jpg");
        cached.getParentFile().mkdirs();
        // 3 MB of zeros, so the size label must end in MB and the arrow must be visible.
        Files.write(cached.toPath(), new byte[3 * 1024 * 1024]);
        SettingActivity settings = settings("13800000001");
        assertTrue(text(settings, R.id.setting_tv_cache).endsWith("MB"));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_iv_cache_right).getVisibility());

        settings.findViewById(R.id.setting_ll_cache).performClick();
        // Kept so the test can prove below that the second tap opens no new dialog.
        Dialog ask = ShadowDialog.getLatestDialog();
        confirm();
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        // Confirming deletes the file, shows the cleared toast, switches the label to the no-cache
        // text and hides the arrow.
        assertFalse(cached.exists());
        assertEquals("暂无缓存", text(settings, R.id.setting_tv_cache));
        assertEquals(View.GONE, settings.findViewById(R.id.setting_iv_cache_right).getVisibility());
        runner.settle();
        settings.findViewById(R.id.setting_ll_cache).performClick(); // nothing left: no question
        // A same-instance check: with nothing cached, the row opened no dialog.
        assertTrue(ask == ShadowDialog.getLatestDialog());

        runner.settle();
        // Privacy opens the hybrid screen on the H5 privacy-policy path.
        Activity privacy = runner.tap(settings.findViewById(R.id.setting_ll_privacy_policy));
        assertEquals(X5HybridActivity.class, privacy.getClass());
        assertEquals(AppHttpUrl.CHERY_H5 + "/login/privacypolicy", privacy.getIntent().getStringExtra("url"));

        VersionUpdateActivity version = (VersionUpdateActivity) runner.tap(settings.findViewById(R.id.setting_ll_update));
        // The version page must show the expected version and the already-latest label with its
        // check row disabled; the notes row opens the H5 version-info path.
        assertEquals("v1.8.4", text(version, R.id.version_update_tv_num));
        assertEquals("已是最新版本", text(version, R.id.version_update_tv_check));
        assertFalse(version.findViewById(R.id.version_update_ll_check).isEnabled());
        Activity notes = runner.tap(version.findViewById(R.id.version_update_ll_explain));
        assertEquals(AppHttpUrl.CHERY_H5 + "/versionsinfo", notes.getIntent().getStringExtra("url"));
    }

    @Test
    public void wechatsReplyBindsTheAccountAndUnbindingClearsIt() throws Exception {
        // The test relies on this object being the store's live record, since later asserts read
        // openid and name from it without fetching again.
        JsonObject account = runner.server.store().accountByMobile("13800000001");
        SettingActivity settings = settings("13800000001");
        WxBindActivity bind = (WxBindActivity) runner.tap(settings.findViewById(R.id.setting_ll_bind_account));
        assertEquals("未绑定微信", text(bind, R.id.bind_status));

        // binding asks the WeChat app for an authorisation; with none installed the SDK sends nothing
        assertNull(runner.tap(bind.findViewById(R.id.bind_promptly)));
        // Bind opens no screen and the SDK reports no WeChat app, so the account is still unbound
        // before the reply arrives.
        assertFalse(WXMangager.getInstance().getWxApi().isWXAppInstalled());
        assertFalse(account.has("wechatOpenId"));
        // WeChat's reply to that request binds the signed-in account
        runner.start(WXEntryActivity.class, runner.wechatReply("wx-user-1", BaseResp.ErrCode.ERR_OK));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Back on the bind screen, the status must show the stored WeChat name and the button must
        // read unbind.
        runner.back(bind);
        assertEquals(MySharedPreference.get("wx_openid", ""), account.get("wechatOpenId").getAsString());
        assertEquals(account.get("wechatName").getAsString(), text(bind, R.id.bind_status));
        assertEquals("解除绑定", text(bind, R.id.bind_promptly));

        // The same button now unbinds after confirmation: the openid leaves the account and both
        // labels revert.
        bind.findViewById(R.id.bind_promptly).performClick();
        confirm();
        runner.settle();
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertFalse(account.has("wechatOpenId"));
        assertEquals("未绑定微信", text(bind, R.id.bind_status));
        assertEquals("立即绑定", text(bind, R.id.bind_promptly));
    }
}
