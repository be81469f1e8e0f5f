/*
 * Runs the customer-care screens through AppRunner against a fake server store. Each test first
 * edits customer records in that store, such as birthdays or creation times. It then opens a
 * screen, clicks through it and checks the views, toasts or started intents that result. A fresh
 * runner is built in setUp and settled and stopped in tearDown, so every test starts from its own
 * store. The birthday test picks rows and sends an SMS; the manager test reads today's counts; the
 * last test covers the SMS receiver and the lock-screen pop-up.
 */
package com.quatenor.chery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Telephony;
import android.view.WindowManager;
import android.widget.ListView;

import com.hykj.myviewlib.pullableview.PullToRefreshLayout;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.home.task.BirthDayCare;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/** Customer care: today's birthdays get a greeting SMS; the manager's customer counts; the SMS receiver and the lock-screen pop-up. */
@RunWith(RobolectricTestRunner.class)
public class CustomerCareTest {
    /**
     * Created anew for each test; the tests read its server store directly to seed data and to
     * check what the screens saved.
     */
    private AppRunner runner;
    private Application app;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Settle comes before stop, so work left pending by the last click is drained while the
        // runner is still live.
        runner.settle();
        runner.stop();
    }

    /**
     * Moves the customer's birthday to today's date shifted back yearsAgo years and forward
     * daysOff days, stored as epoch milliseconds. For example, yearsAgo 28 and daysOff 1 gives
     * tomorrow's month and day 28 years back, which a list of today's birthdays must leave out.
     * The customer must already exist in the store, because find's result is used without a check.
     */
    private void born(String clientId, int yearsAgo, int daysOff) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -yearsAgo);
        c.add(Calendar.DAY_OF_MONTH, daysOff);
        runner.server.store().find("customers", "clientId", clientId).addProperty("birthday", c.getTimeInMillis());
    }

    @Test
    public void todaysBirthdaysOfMyCustomersGetAGreetingSms() throws Exception {
        runner.signIn("13800000008", "xiaoshouguweng");
        // Only the two customers born today who belong to the signed-in consultant should be
        // listed. The one born tomorrow and the other consultant's customer are seeded as near
        // misses.
        born("C1001", 30, 0);
        born("C1003", 25, 0);
        born("C1002", 28, 1);  // tomorrow
        born("C1004", 40, 0);  // another consultant's customer
        CustomerCare care = runner.start(CustomerCare.class, new Intent(app, CustomerCare.class));
        care.findViewById(R.id.lay1).performClick();
        BirthDayCare birthdays = (BirthDayCare) runner.follow();
        ListView list = (ListView) ((PullToRefreshLayout) birthdays.findViewById(R.id.refreahview)).getPullableView();
        // The list fills after the screen loads, so the test polls until two rows are present
        // rather than reading the count right after follow.
        runner.settleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());
        // With no row selected, the SMS button must only show the "pick a customer" toast.
        birthdays.findViewById(R.id.lay_duanxin).performClick();
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        runner.settle();
        birthdays.findViewById(R.id.lay_right).performClick(); // all of them
        runner.settle();
        birthdays.findViewById(R.id.lay_duanxin).performClick();
        // The recipients sit in the scheme-specific part of the SENDTO intent. The check ignores
        // order and separator and only requires both birthday numbers and the absence of
        // tomorrow's one.
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        String to = sms.getData().getSchemeSpecificPart();
        assertTrue(to, to.contains("13911110001") && to.contains("13911110003") && !to.contains("13911110002"));
    }

    @Test
    public void customersOfTodayAreCountedPerConsultantBySource() {
        runner.signIn("13800000003", "xiaoshoujingli");
        // The three customers' createAt is set to the current time so they fall into today's
        // figures.
        long now = System.currentTimeMillis();
        for (String id : new String[]{"C1001", "C1002", "C1004"}) {
            runner.server.store().find("customers", "clientId", id).addProperty("createAt", now);
        }
        CustomerManagerActivity manager = runner.start(CustomerManagerActivity.class, new Intent(app, CustomerManagerActivity.class));
        runner.settle();
        // today: 吴敏's 刘洋 (showroom) and 陈静 (the maker's promotion), 郑浩's 孙丽 (an old customer's referral)
        android.view.View total = manager.findViewById(R.id.fl_bottom);
        assertEquals("合计", text(total, R.id.tv1));
        // Joining the footer's five figures with slashes checks the total and the four per-source
        // columns, in their on-screen order, in one assertion.
        assertEquals("3/1/1/1/1", text(total, R.id.tv2) + "/" + text(total, R.id.tv3) + "/" + text(total, R.id.tv4)
                + "/" + text(total, R.id.tv5) + "/" + text(total, R.id.tv6));
        // Clicking a per-source figure in the total row must open the manager's customer list for
        // that source and for the day.
        total.findViewById(R.id.tv3).performClick();
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(ManagerCustomerListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("leadSource"));
        assertEquals("day", list.getStringExtra("queryType"));
    }

    private static String text(android.view.View v, int id) {
        return ((android.widget.TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void anIncomingSmsReachesTheReceiverAndThePopUpShowsOverTheLockScreen() {
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // The receiver must be registered for SMS_RECEIVED before the broadcast, so the send below
        // has somewhere to go.
        List<android.content.BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(sms);
        assertTrue(receivers.stream().anyMatch(r -> r instanceof SmsReceiver));
        app.sendBroadcast(sms);
        runner.settle();

        // Both window flags must be set on the pop-up so it appears over the lock screen and turns
        // the screen on.
        SingleMessage popup = runner.start(SingleMessage.class, new Intent(app, SingleMessage.class));
        int flags = popup.getWindow().getAttributes().flags;
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        PowerManager power = app.getSystemService(PowerManager.class);
        // With the device reported as not interactive, a second pop-up is built and handed a new
        // intent. The test then requires that a wake lock was created and is no longer held.
        shadowOf(power).setIsInteractive(false);
        org.robolectric.Robolectric.buildActivity(SingleMessage.class).setup().newIntent(new Intent(app, SingleMessage.class));
        PowerManager.WakeLock wake = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wake != null && !wake.isHeld());
    }
}
