/*
 * Tests for logging in from the Mine tab of a logged-out app: password login, a refused password
 * followed by a second account, SMS login through an image captcha and a code, and WeChat login
 * with no WeChat app installed. Each test starts at the launch screen and follows to the main
 * screen, then opens login from it. Success is checked through the stored access token, which the
 * store maps back to an account id, and through the name the Mine tab shows after settling. The
 * helpers here type into fields and captcha views the way a user would.
 */
package com.quatenor.chery.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.chery.activity.LoginVerifyActivity;
import com.quatenor.chery.ui.activity.MainActivity;
import com.quatenor.chery.ui.activity.StartActivity;
import com.quatenor.chery.util.MySharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private AppRunner runner;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        // Setup presets this preference and turns off the advert document before the launch screen
        // runs. The cast that follows expects the next screen to be MainActivity.
        MySharedPreference.save("guide_tag", "guide_tag");
        runner.server.store().doc("advert").getAsJsonObject().addProperty("enabled", false);
        runner.start(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        main = (MainActivity) runner.followScreen();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** The Mine tab of a logged-out app opens the login screen. */
    private LoginActivity openLogin() throws Exception {
        main.findViewById(R.id.main_tab_ll_mine).performClick();
        // Clicking the tab starts the login screen, and followScreen returns that newly started
        // screen.
        return (LoginActivity) runner.followScreen();
    }

    /**
     * Sets both fields and taps the button once. Settling lets the login request finish before the
     * caller checks any toast or token.
     */
    private void loginByPassword(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.login_et_num)).setText(phone);
        ((EditText) login.findViewById(R.id.login_et_pwd)).setText(password);
        login.findViewById(R.id.login_rl_btn).performClick();
        runner.settle();
    }

    /** Types into a VerifyCodeView as the soft keyboard would. */
    static void typeCode(View codeView, String text) {
        // Sets the whole code on every EditText child rather than one digit per box. The loop
        // finds the input at any child index and skips the other children.
        ViewGroup group = (ViewGroup) codeView;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof EditText) {
                ((EditText) group.getChildAt(i)).setText(text);
            }
        }
    }

    private String personName() {
        return ((TextView) main.findViewById(R.id.person_tv_name)).getText().toString();
    }

    @Test
    public void passwordLoginFromMineShowsTheAccount() throws Exception {
        LoginActivity login = openLogin();
        loginByPassword(login, "13800000001", "abc12345");

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        String token = MySharedPreference.get("accessToken", "");
        // The token saved in preferences must belong to the account that logged in, not just be
        // present.
        assertEquals("10001", runner.server.store().accountIdOfToken(token));
        assertEquals("13800000001", MySharedPreference.get("phone", ""));
        // The Mine tab shows the name only after a settle.
        runner.settle();
        assertEquals("张三", personName());
    }

    @Test
    public void emptyFieldKeepsLoginOffAndWrongPasswordIsRefusedThenTheOtherAccountLogsIn() throws Exception {
        LoginActivity login = openLogin();
        View button = login.findViewById(R.id.login_rl_btn);
        ((EditText) login.findViewById(R.id.login_et_num)).setText("13800000002");
        // With a number and no password the button stays disabled. The password login below sets
        // both fields before tapping.
        assertFalse(button.isEnabled());

        loginByPassword(login, "13800000001", "wrong-pass");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login stores no token, so the default empty string comes back.
        assertEquals("", MySharedPreference.get("accessToken", ""));
        assertFalse(login.isFinishing());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_tv_btn).getVisibility());

        // The same screen is reused for the second attempt, so a refused login leaves the form
        // usable.
        loginByPassword(login, "13800000002", "abc12345");
        assertTrue(login.isFinishing());
        runner.settle();
        assertEquals("李四", personName());
    }

    @Test
    public void smsLoginThroughImageCaptchaAndCode() throws Exception {
        LoginActivity login = openLogin();
        // Switches the screen to SMS login. The same button then asks for a code instead of
        // checking a password.
        login.findViewById(R.id.login_tv_cellphone_fast).performClick();
        runner.settle();
        ((EditText) login.findViewById(R.id.login_et_num)).setText("13800000003");
        login.findViewById(R.id.login_rl_btn).performClick();
        runner.settle();

        Dialog captcha = ShadowDialog.getLatestDialog();
        assertTrue(captcha.isShowing());
        assertNotNull(((android.widget.ImageView) captcha.findViewById(R.id.dialog_graph_image)).getDrawable());
        // Chooses a code certain to be wrong. If the real captcha text is 0000 it types 1111, and
        // otherwise it types 0000.
        typeCode(captcha.findViewById(R.id.dialog_graph_verify), "0000".equals(runner.server.store().captchaText("13800000003")) ? "1111" : "0000");
        runner.settle();
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());

        // The picture is refreshed before the correct text is read on the next line, so the typed
        // text must be the captcha shown after the refresh.
        captcha.findViewById(R.id.dialog_graph_image).performClick(); // a new picture
        runner.settle();
        typeCode(captcha.findViewById(R.id.dialog_graph_verify), runner.server.store().captchaText("13800000003"));
        runner.settle();
        // A correct captcha closes the dialog and opens the code screen, which shows the phone
        // number it was sent to.
        assertFalse(captcha.isShowing());
        LoginVerifyActivity verify = (LoginVerifyActivity) runner.followScreen();
        assertEquals("13800000003", ((TextView) verify.findViewById(R.id.register_second_tv_phone)).getText().toString());

        String code = runner.server.store().smsCode("13800000003");
        // Same choice as for the captcha, but with six digits: a real code of 000000 gets 111111,
        // and any other code gets 000000.
        typeCode(verify.findViewById(R.id.register_second_verify_code), code.equals("000000") ? "111111" : "000000");
        runner.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        typeCode(verify.findViewById(R.id.register_second_verify_code), code);
        runner.settle();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(verify.isFinishing());
        // After SMS login the token maps to this account, in the same way as after password login.
        assertEquals("10003", runner.server.store().accountIdOfToken(MySharedPreference.get("accessToken", "")));
        runner.settle();
        assertEquals("王五", personName());
    }

    @Test
    public void wechatLoginWithoutTheWechatAppStaysOnLogin() throws Exception {
        LoginActivity login = openLogin();
        login.findViewById(R.id.login_iv_third_wx).performClick();
        runner.settle();
        // the SDK finds no WeChat app to hand the request to, and the login screen simply stays
        boolean refused = false;
        // The SDK logs the failed send under its own tag. Any matching entry sets the flag, and
        // later entries cannot clear it.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            refused |= item.msg.startsWith("sendReq failed");
        }
        assertTrue(refused);
        // No new screen was started, and without a token the user stays logged out.
        assertNull(runner.followScreen());
        assertFalse(login.isFinishing());
        assertEquals("", MySharedPreference.get("accessToken", ""));
    }
}
