/*
 * Checks the change-password screen opened from settings for account 10003. A valid change clears
 * the token, closes both screens and leads to login, where only the new password works. Rule
 * breaks and a wrong current password are refused, leaving the stored password, the token and the
 * screen unchanged. changePassword fills the three fields and confirms, so one screen serves
 * several attempts.
 */
package com.quatenor.chery.chery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.login.LoginActivity;
import com.quatenor.chery.util.MySharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActivityTest {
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

    private SettingActivity settings(String mobile) throws Exception {
        return (SettingActivity) runner.tap(runner.mine(mobile, "abc12345").findViewById(R.id.person_ll_setting));
    }

    /**
     * Casts to EditText, so the id must name a text field.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Overwrites all three fields on each call, so earlier attempts leave nothing behind.
     */
    private void changePassword(UpdatePasswordActivity page, String current, String fresh, String again) {
        type(page, R.id.update_pwd_et_current, current);
        type(page, R.id.update_pwd_et_new, fresh);
        type(page, R.id.update_pwd_et_new_again, again);
        page.findViewById(R.id.update_pwd_tv_confirm).performClick();
        runner.settle();
    }

    @Test
    public void changedPasswordLogsOutAndOnlyTheNewOneLogsIn() throws Exception {
        SettingActivity settings = settings("13800000003");
        UpdatePasswordActivity page = (UpdatePasswordActivity) runner.tap(settings.findViewById(R.id.setting_ll_set_pwd));
        // A valid change: differs from the old password, mixes letters and digits, and the repeat
        // matches.
        changePassword(page, "abc12345", "newpass99", "newpass99");

        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Success stores the new password, clears the token and finishes both the password and
        // settings screens before login opens.
        assertEquals("newpass99", runner.server.store().accountByMobile("13800000003").get("password").getAsString());
        assertEquals("", MySharedPreference.get("accessToken", ""));
        assertTrue(page.isFinishing());
        assertTrue(settings.isFinishing());
        LoginActivity login = (LoginActivity) runner.followScreen();

        type(login, R.id.login_et_num, "13800000003");
        type(login, R.id.login_et_pwd, "abc12345");
        login.findViewById(R.id.login_rl_btn).performClick();
        runner.settle();
        // The old password must now be refused, and the new one must sign in as 10003.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_et_pwd, "newpass99");
        login.findViewById(R.id.login_rl_btn).performClick();
        runner.settle();
        assertEquals("10003", runner.server.store().accountIdOfToken(MySharedPreference.get("accessToken", "")));
    }

    @Test
    public void passwordRulesAndAWrongOldPasswordAreRefused() throws Exception {
        SettingActivity settings = settings("13800000003");
        UpdatePasswordActivity page = (UpdatePasswordActivity) runner.tap(settings.findViewById(R.id.setting_ll_set_pwd));
        // Confirm starts disabled while the fields are empty.
        assertFalse(page.findViewById(R.id.update_pwd_tv_confirm).isEnabled());

        // Each attempt breaks one rule and keeps the others valid: the new password equals the
        // old, the repeat differs, or it has letters only.
        changePassword(page, "abc12345", "abc12345", "abc12345");
        assertEquals("新密码不能与原密码相同", ShadowToast.getTextOfLatestToast());
        changePassword(page, "abc12345", "newpass99", "newpass98");
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        changePassword(page, "abc12345", "onlyletters", "onlyletters");
        assertEquals("密码为6-16位字母和数字组合", ShadowToast.getTextOfLatestToast());
        // Every new-password rule is met here, so only the current-password check can refuse it.
        changePassword(page, "wrong123", "newpass99", "newpass99");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        // After four refusals the password and token are unchanged and the screen stays open.
        assertEquals("abc12345", runner.server.store().accountByMobile("13800000003").get("password").getAsString());
        assertFalse(page.isFinishing());
        assertEquals("10003", runner.server.store().accountIdOfToken(MySharedPreference.get("accessToken", "")));
    }
}
