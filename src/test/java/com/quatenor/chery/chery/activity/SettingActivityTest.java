/*
 * Follows a full sign-in and sign-out: a cold start through the start screen, login from the Mine
 * tab, then exit from settings through a confirm dialog. The checks cover the saved token, the
 * server's session record, and the push alias kept in a private preferences file. Afterwards Mine
 * must ask for login again while the original main screen stays open.
 */
package com.quatenor.chery.chery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.MainActivity;
import com.quatenor.chery.ui.activity.StartActivity;
import com.quatenor.chery.ui.activity.login.LoginActivity;
import com.quatenor.chery.util.MySharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void exitLogsOutEverywhereAndMineAsksForLoginAgain() throws Exception {
        // Marks the guide as seen and turns off the advert in the store, so the start screen leads
        // to the main screen as the cast below requires.
        MySharedPreference.save("guide_tag", "guide_tag");
        runner.server.store().doc("advert").getAsJsonObject().addProperty("enabled", false);
        runner.start(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        MainActivity main = (MainActivity) runner.followScreen();
        main.findViewById(R.id.main_tab_ll_mine).performClick();
        // Without a token, the Mine tab leads to the login screen.
        LoginActivity login = (LoginActivity) runner.followScreen();
        ((EditText) login.findViewById(R.id.login_et_num)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_et_pwd)).setText("abc12345");
        login.findViewById(R.id.login_rl_btn).performClick();
        runner.settle();
        String token = MySharedPreference.get("accessToken", "");
        Context app = RuntimeEnvironment.getApplication();
        // Login must also set the alias to the account id, read back from that preferences file.
        assertEquals("10001", app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null));

        main.findViewById(R.id.person_ll_setting).performClick();
        SettingActivity setting = (SettingActivity) runner.followScreen();
        setting.findViewById(R.id.setting_ll_exit).performClick();
        // Exit asks for confirmation, and only the OK tap logs out.
        Dialog sure = ShadowDialog.getLatestDialog();
        sure.findViewById(R.id.dialog_tv_ok).performClick();
        runner.settle();

        // Logout finishes settings, clears the local token, makes the old token unknown to the
        // server, removes the alias and stamps a logout time on the account's session, then
        // returns to the main screen.
        assertTrue(setting.isFinishing());
        assertEquals("", MySharedPreference.get("accessToken", ""));
        assertNull(runner.server.store().accountIdOfToken(token));
        assertNull(app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null));
        JsonObject record = runner.server.store().find("sessions", "accountId", "10001");
        assertTrue(record.has("logoutTime"));
        assertEquals(MainActivity.class, runner.followScreen().getClass());

        // The original main screen is still alive, and tapping Mine again must lead to login.
        main.findViewById(R.id.main_tab_ll_mine).performClick();
        assertEquals(LoginActivity.class, runner.followScreen().getClass());
        assertFalse(main.isFinishing());
    }
}
