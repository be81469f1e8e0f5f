/*
 * Robolectric tests of the update prompt that appears once the start screen hands over to
 * MainActivity, run against AppRunner's in-process server. Each test publishes a newer version, or
 * none, before launching. It then counts VersionUpdateDialog entries in Robolectric's record of
 * shown dialogs, so a count measures showings over the whole test rather than dialogs open at one
 * moment.
 */
package com.quatenor.chery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.chery.dialog.VersionUpdateDialog;
import com.quatenor.chery.util.MySharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityUpdateTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        MySharedPreference.save("guide_tag", "guide_tag");
        // Edits the server's advert document in place before any screen starts, so the launch sees
        // the advert disabled.
        runner.server.store().doc("advert").getAsJsonObject().addProperty("enabled", false);
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private MainActivity launch() throws Exception {
        runner.start(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        // followScreen returns the screen the start activity moved on to; the cast throws
        // ClassCastException if that screen is not MainActivity.
        return (MainActivity) runner.followScreen();
    }

    private static int prompts() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof VersionUpdateDialog) {
                n++;
            }
        }
        return n;
    }

    private static VersionUpdateDialog prompt() {
        // Assumes the most recently shown dialog is the update prompt; any dialog shown after it
        // would make this cast throw.
        return (VersionUpdateDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theInstalledVersionBringsNoPrompt() throws Exception {
        launch();
        assertEquals(0, prompts());
    }

    @Test
    public void aNewerVersionIsOfferedAndMayBeDeclined() throws Exception {
        runner.server.publishVersion(18005, "1.8.5", false, "1. 意见反馈支持图片");
        MainActivity main = launch();
        assertEquals(1, prompts());
        assertEquals("1. 意见反馈支持图片", ((TextView) prompt().findViewById(R.id.update_dia_tv_content)).getText().toString());
        prompt().findViewById(R.id.update_dia_rl_close).performClick();
        // A prompt that is not forced (last argument false) is only dismissed by its close button,
        // and the activity keeps running.
        assertFalse(prompt().isShowing());
        assertFalse(main.isFinishing());
        runner.back(main);
        // Returning to the screen does not show a declined optional prompt again, so the count
        // stays at 1.
        assertEquals(1, prompts());
    }

    @Test
    public void aForcedUpdateAsksAgainOnEveryReturnAndDecliningClosesTheApp() throws Exception {
        runner.server.publishVersion(18006, "1.8.6", true, "1. 重要安全更新");
        MainActivity main = launch();
        assertEquals(1, prompts());
        // A forced version makes the prompt non-cancelable, so neither back nor an outside tap can
        // dismiss it.
        assertFalse(shadowOf(prompt()).isCancelable());
        runner.back(main); // the user leaves the prompt open and comes back
        // Coming back to the screen shows the forced prompt a second time, which raises the count
        // to 2.
        assertEquals(2, prompts());
        prompt().findViewById(R.id.update_dia_rl_close).performClick();
        // Closing a forced prompt finishes MainActivity instead of just dismissing the dialog.
        assertTrue(main.isFinishing());
    }
}
