/*
 * Exercises the three-step phone flow that serves registration, password reset and binding a phone
 * after a WeChat login: phone with image captcha, then SMS code, then password. Screens are
 * reached from the login screen, from WeChat's reply, or by direct Intent starts. throughCodes
 * clears the first two steps by reading the expected captcha and SMS code from the server store,
 * and setPassword completes the third. Each test then checks the store's account records, the
 * access token saved in preferences and which screen follows. The refusals covered are a malformed
 * phone, a wrong SMS code, a blank password, an already registered phone and an unknown phone.
 */
package com.quatenor.chery.chery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.ui.activity.MainActivity;
import com.quatenor.chery.ui.activity.login.LoginActivity;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register (key 1), reset a forgotten password (key 2) and bind a phone after WeChat (key 3). */
@RunWith(RobolectricTestRunner.class)
public class RegisterFirstActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /**
     * Each call starts a new login screen by explicit Intent, so logInWith never types into a
     * screen left over from an earlier step.
     */
    private LoginActivity login() {
        return runner.start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /**
     * The view is cast to ViewGroup, so passing a plain view throws ClassCastException. Every
     * EditText child gets the whole text and other children are skipped.
     */
    static void typeCode(View codeView, String text) {
        ViewGroup group = (ViewGroup) codeView;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof EditText) {
                ((EditText) group.getChildAt(i)).setText(text);
            }
        }
    }

    /** Step one (phone, agreement, image captcha) and step two (SMS code): answers step three. */
    private Activity throughCodes(RegisterFirstActivity first, String phone) throws Exception {
        ((EditText) first.findViewById(R.id.register_first_et_num)).setText(phone);
        // The agreement row may be hidden, as this check allows. When it is visible, the tick is
        // set first because the next button is disabled without it, as the bad-phone test shows.
        if (first.findViewById(R.id.register_ll_deal).getVisibility() == View.VISIBLE) {
            first.findViewById(R.id.register_first_iv_deal).performClick();
            runner.settle();
        }
        first.findViewById(R.id.register_first_tv_btn).performClick();
        runner.settle();
        // The image captcha appears as the latest dialog, and its answer is read from the store
        // for this phone, so the helper never needs to see the picture.
        Dialog captcha = ShadowDialog.getLatestDialog();
        typeCode(captcha.findViewById(R.id.dialog_graph_verify), runner.server.store().captchaText(phone));
        runner.settle();
        // A correct captcha finishes step one, and step two must echo the same phone.
        assertTrue(first.isFinishing());
        RegisterSecondActivity second = (RegisterSecondActivity) runner.followScreen();
        assertEquals(phone, ((TextView) second.findViewById(R.id.register_second_tv_phone)).getText().toString());
        // The SMS code also comes from the store; the verified toast must show before the third
        // screen is taken.
        typeCode(second.findViewById(R.id.register_second_verify_code), runner.server.store().smsCode(phone));
        runner.settle();
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        // Returned as a plain Activity: the register and reset tests cast it to
        // RegisterThreeActivity, while the WeChat test ignores it.
        return runner.followScreen();
    }

    /**
     * Types the password and taps confirm, then returns the same screen so callers can assert on
     * its toasts and finishing.
     */
    private RegisterThreeActivity setPassword(RegisterThreeActivity three, String password) {
        ((EditText) three.findViewById(R.id.register_three_et_pwd)).setText(password);
        three.findViewById(R.id.register_three_tv_btn).performClick();
        runner.settle();
        return three;
    }

    /**
     * Types both fields on a fresh login screen and taps the button; callers check the toast and
     * the saved token.
     */
    private void logInWith(String phone, String password) {
        LoginActivity login = login();
        ((EditText) login.findViewById(R.id.login_et_num)).setText(phone);
        ((EditText) login.findViewById(R.id.login_et_pwd)).setText(password);
        login.findViewById(R.id.login_rl_btn).performClick();
        runner.settle();
    }

    @Test
    public void registerANewAccountThenItLogsIn() throws Exception {
        // The register link on login must open step one.
        login().findViewById(R.id.login_tv_register).performClick();
        RegisterFirstActivity first = (RegisterFirstActivity) runner.followScreen();
        // The privacy link opens the hybrid screen with the H5 base plus the privacy-policy path.
        // Settling lets that screen load before the flow continues on step one.
        first.findViewById(R.id.register_first_tv_private).performClick();
        X5HybridActivity policy = (X5HybridActivity) runner.followScreen();
        assertEquals(AppHttpUrl.CHERY_H5 + "/login/privacypolicy", policy.getIntent().getStringExtra("url"));
        runner.settle();

        // A phone absent from the store, so this run creates a new account.
        RegisterThreeActivity three = (RegisterThreeActivity) throughCodes(first, "13900000011");
        setPassword(three, "newpass88");
        JsonObject account = runner.server.store().accountByMobile("13900000011");
        // The new account keeps the typed password and category "20", and the saved token must map
        // to its id, so registering also signs the user in.
        assertEquals("newpass88", account.get("password").getAsString());
        assertEquals("20", account.get("category").getAsString());
        assertEquals(account.get("id").getAsString(), runner.server.store().accountIdOfToken(MySharedPreference.get("accessToken", "")));

        // the upgrade offer: later completes the profile instead
        Dialog upgrade = ShadowDialog.getLatestDialog();
        // Cancelling the upgrade offer finishes step three and opens the profile-completion screen
        // instead.
        assertTrue(upgrade.isShowing());
        upgrade.findViewById(R.id.dialog_cancel).performClick();
        assertTrue(three.isFinishing());
        assertEquals(PerfectInformationActivity.class, runner.followScreen().getClass());

        // Clearing the token makes the later login earn a new one, which must map to the same
        // account id.
        MySharedPreference.save("accessToken", "");
        logInWith("13900000011", "newpass88");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(account.get("id").getAsString(), runner.server.store().accountIdOfToken(MySharedPreference.get("accessToken", "")));
    }

    @Test
    public void badPhoneTakenPhoneWrongCodeAndEmptyPasswordGetTheirMessages() throws Exception {
        // Register mode (key 1) started directly, with an empty inviter id.
        RegisterFirstActivity first = runner.start(RegisterFirstActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterFirstActivity.class).putExtra("id", "").putExtra("key", 1));
        ((EditText) first.findViewById(R.id.register_first_et_num)).setText("1380000");
        assertFalse(first.findViewById(R.id.register_first_tv_btn).isEnabled()); // agreement not ticked
        first.findViewById(R.id.register_first_iv_deal).performClick();
        runner.settle();
        // Once the tick is set the button takes the click, but the seven-digit number gets the
        // phone-format toast and the store issues no captcha for it.
        first.findViewById(R.id.register_first_tv_btn).performClick();
        runner.settle();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(runner.server.store().captchaText("1380000"));

        ((EditText) first.findViewById(R.id.register_first_et_num)).setText("13800000002");
        first.findViewById(R.id.register_first_tv_btn).performClick();
        runner.settle();
        // 13800000002 already has an account (its password is checked at the end), yet the captcha
        // and SMS steps still pass for it; the taken phone is refused only at step three.
        Dialog captcha = ShadowDialog.getLatestDialog();
        typeCode(captcha.findViewById(R.id.dialog_graph_verify), runner.server.store().captchaText("13800000002"));
        runner.settle();
        RegisterSecondActivity second = (RegisterSecondActivity) runner.followScreen();
        String code = runner.server.store().smsCode("13800000002");
        // Picks a code sure to differ from the real one: "111111" when the real code is "000000",
        // otherwise "000000". For example, a real code of "482913" sends "000000".
        typeCode(second.findViewById(R.id.register_second_verify_code), code.equals("000000") ? "111111" : "000000");
        runner.settle();
        // A wrong code gets the wrong-code toast and keeps step two open, so retyping the real
        // code on the same screen moves on.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
        typeCode(second.findViewById(R.id.register_second_verify_code), code);
        runner.settle();
        RegisterThreeActivity three = (RegisterThreeActivity) runner.followScreen();

        // Whitespace-only input gets the enter-password toast.
        setPassword(three, "   ");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // A valid password for the taken phone gets the already-registered toast. The stored
        // password stays the original, no token is saved and step three stays open.
        setPassword(three, "abc12399");
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertEquals("abc12345", runner.server.store().accountByMobile("13800000002").get("password").getAsString());
        assertEquals("", MySharedPreference.get("accessToken", ""));
        assertFalse(three.isFinishing());
    }

    @Test
    public void shopStaffInvitedByTheirShopRegistersIntoIt() throws Exception {
        // as a shop manager's staff QR code (account 10003) hands it over
        RegisterFirstActivity first = runner.start(RegisterFirstActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RegisterFirstActivity.class).putExtra("id", "10003").putExtra("inviteType", 6).putExtra("key", 1));
        // With inviter 10003 and inviteType 6, the new account must get category "0804", the
        // inviter's shop org id and an inviterId of 10003.
        setPassword((RegisterThreeActivity) throughCodes(first, "13900000066"), "staff666");
        JsonObject account = runner.server.store().accountByMobile("13900000066");
        assertEquals("0804", account.get("category").getAsString());
        assertEquals("ORG-SHOP-WH1", account.get("orgId").getAsString());
        assertEquals("10003", account.get("inviterId").getAsString());
        Dialog upgrade = ShadowDialog.getLatestDialog();
        // This upgrade dialog has no cancel button (findViewById returns null), so confirm is the
        // only way on, and it opens the store upgrade screen.
        assertNull(upgrade.findViewById(R.id.dialog_cancel));
        upgrade.findViewById(R.id.dialog_sure).performClick();
        assertEquals(NewUpgradeStoreActivity.class, runner.followScreen().getClass());
    }

    @Test
    public void resetAForgottenPasswordOnlyForARegisteredPhone() throws Exception {
        // The forgot-password link opens step one titled for password recovery.
        login().findViewById(R.id.login_tv_forget_pwd).performClick();
        RegisterFirstActivity first = (RegisterFirstActivity) runner.followScreen();
        assertEquals("找回密码", ((TextView) first.findViewById(R.id.register_tv_title)).getText().toString());
        RegisterThreeActivity three = (RegisterThreeActivity) throughCodes(first, "13800000005");
        // In reset mode step three is titled for setting a new password; a successful set shows
        // the success toast and finishes the screen.
        assertEquals("设置新密码", ((TextView) three.findViewById(R.id.register_three_title)).getText().toString());
        setPassword(three, "reset777");
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(three.isFinishing());

        // Account 10005 must now refuse its old password and accept the new one, and the token it
        // gets maps to 10005.
        logInWith("13800000005", "abc12345");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        logInWith("13800000005", "reset777");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("10005", runner.server.store().accountIdOfToken(MySharedPreference.get("accessToken", "")));

        MySharedPreference.save("accessToken", "");
        // Reset mode (key 2) started directly with no id extra. An unknown phone still passes both
        // code steps, is refused only at the password step, and no account is created for it.
        RegisterFirstActivity other = runner.start(RegisterFirstActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterFirstActivity.class).putExtra("key", 2));
        setPassword((RegisterThreeActivity) throughCodes(other, "13900000077"), "reset777");
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertNull(runner.server.store().accountByMobile("13900000077"));
    }

    @Test
    public void wechatLoginBindsAPhoneOnceThenLogsIn() throws Exception {
        // the login screen's WeChat icon, then WeChat's reply for a WeChat user the server doesn't know
        login().findViewById(R.id.login_iv_third_wx).performClick();
        // WXEntryActivity is started with the reply Intent the runner builds, and the screen that
        // follows must be step one titled for binding a phone.
        runner.start(WXEntryActivity.class, runner.wechatReply("wx-user-1", BaseResp.ErrCode.ERR_OK));
        RegisterFirstActivity first = (RegisterFirstActivity) runner.followScreen();
        assertEquals("绑定手机号", ((TextView) first.findViewById(R.id.register_tv_title)).getText().toString());
        // For a new phone the bind flow needs no password step: after the codes the account
        // exists, carries the openid saved in preferences, and the token is its own.
        throughCodes(first, "13900000033");
        JsonObject account = runner.server.store().accountByMobile("13900000033");
        assertEquals(MySharedPreference.get("wx_openid", ""), account.get("wechatOpenId").getAsString());
        assertEquals(account.get("id").getAsString(), runner.server.store().accountIdOfToken(MySharedPreference.get("accessToken", "")));
        Dialog upgrade = ShadowDialog.getLatestDialog();
        upgrade.findViewById(R.id.dialog_sure).performClick();
        assertEquals(NewUpgradeStoreActivity.class, runner.followScreen().getClass());

        // a phone that has an account already: bound to it, and the screen just closes
        runner.start(WXEntryActivity.class, runner.wechatReply("wx-user-2", BaseResp.ErrCode.ERR_OK));
        // With a phone that already has an account (10005), the openid is attached to that account
        // and the token switches to it.
        throughCodes((RegisterFirstActivity) runner.followScreen(), "13800000005");
        String openid = MySharedPreference.get("wx_openid", "");
        assertEquals(openid, runner.server.store().accountByMobile("13800000005").get("wechatOpenId").getAsString());
        assertEquals("10005", runner.server.store().accountIdOfToken(MySharedPreference.get("accessToken", "")));

        // the same WeChat user's next login goes straight in, and Mine shows the account
        MySharedPreference.save("accessToken", "");
        runner.start(WXEntryActivity.class, runner.wechatReply("wx-user-2", BaseResp.ErrCode.ERR_OK));
        // A returning WeChat user opens no further screen, keeps the same openid and is signed
        // straight in as 10005.
        assertNull(runner.followScreen());
        assertEquals(openid, MySharedPreference.get("wx_openid", ""));
        assertEquals("10005", runner.server.store().accountIdOfToken(MySharedPreference.get("accessToken", "")));
        // The Mine tab of a new main screen must show the account's name, so the saved token works
        // for later requests.
        MainActivity main = runner.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.main_tab_ll_mine).performClick();
        runner.settle();
        assertEquals("赵六", ((TextView) main.findViewById(R.id.person_tv_name)).getText().toString());
    }
}
