/*
 * Simulates tapped push notifications by broadcasting the notification-opened intent with a JSON
 * extra, then checks which screens start. When a task of the app is reported running, the target
 * screen or URL opens directly. Otherwise the start screen gets the target in its args bundle, and
 * the target opens after the main screen. A third test sends the NotificationReceiver broadcast
 * and expects the start screen.
 */
package com.quatenor.chery.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.chery.activity.FeedbackHistoryActivity;
import com.quatenor.chery.chery.activity.WithdrawScheduleActivity;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.ui.activity.MainActivity;
import com.quatenor.chery.ui.activity.StartActivity;
import com.quatenor.chery.util.MySharedPreference;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyJPushReceiverTest {
    private AppRunner runner;
    private Application app;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** The push service's broadcast for a tapped notification carrying the server's extras. */
    private void tapNotification(String extra) {
        // Drains intents started by earlier steps so they are not taken for this tap's.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // asked for before
        }
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // Setting the package delivers the broadcast only to this app's receivers.
        intent.setPackage(app.getPackageName());
        intent.putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        app.sendBroadcast(intent);
        // settle lets the receiver and any screen it starts run before the test looks.
        runner.settle();
    }

    /** The host's answer to "which tasks run": one of the app's, with its main screen on top. */
    private void appRunning() {
        // Reports one task with the main screen on top and the start screen at its base; with this
        // set, the targets open directly.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        task.baseActivity = new ComponentName(app, StartActivity.class);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
    }

    @Test
    public void withTheAppRunningTheNotificationOpensItsPageOrUrlInPlace() throws Exception {
        runner.mine("13800000001", "abc12345");
        appRunning();

        // jumpPage names a native screen and params carries its extras; the withdraw schedule for
        // this sequence number shows an amount containing 511.50.
        tapNotification("{\"jumpPage\":\"withdrawSchedule\",\"params\":{\"cnsmrSeqNo\":\"W20240001\"}}");
        Activity schedule = runner.followScreen();
        assertEquals(WithdrawScheduleActivity.class, schedule.getClass());
        assertTrue(((TextView) schedule.findViewById(R.id.schedule_tv_price)).getText().toString().contains("511.50"));

        // jumpUrl opens that URL in an X5 hybrid screen, passed as its url extra.
        tapNotification("{\"jumpUrl\":\"" + runner.server.baseUrl() + "/h5/activity/spring\"}");
        Activity h5 = runner.followScreen();
        assertEquals(X5HybridActivity.class, h5.getClass());
        assertEquals(runner.server.baseUrl() + "/h5/activity/spring", h5.getIntent().getStringExtra("url"));
    }

    @Test
    public void withTheAppNotRunningItStartsAndTheMainScreenOpensTheTarget() throws Exception {
        runner.mine("13800000001", "abc12345");
        // No task list is set here, so the app counts as not running. Guide and advert are turned
        // off so the start screen moves on to the main screen.
        MySharedPreference.save("guide_tag", "guide_tag");
        runner.server.store().doc("advert").getAsJsonObject().addProperty("enabled", false);

        // Here params is a JSON string nested inside the JSON, not an object, yet its id still
        // reaches the start screen's args and then the feedback history screen.
        tapNotification("{\"jumpPage\":\"feedbackHistory\",\"params\":\"{\\\"id\\\":\\\"FB001\\\"}\"}");
        Activity start = runner.followScreen();
        assertEquals(StartActivity.class, start.getClass());
        assertEquals("FB001", start.getIntent().getBundleExtra("args").getString("id"));
        Activity main = runner.followScreen();
        assertEquals(MainActivity.class, main.getClass());
        Activity history = runner.followScreen();
        assertEquals(FeedbackHistoryActivity.class, history.getClass());
        assertEquals("FB001", history.getIntent().getStringExtra("id"));
    }

    @Test
    public void theNotificationBarBroadcastRelaunchesTheApp() throws Exception {
        app.sendBroadcast(new Intent().setClassName(app, NotificationReceiver.class.getName()));
        runner.settle();
        assertEquals(StartActivity.class, runner.followScreen().getClass());
    }
}
