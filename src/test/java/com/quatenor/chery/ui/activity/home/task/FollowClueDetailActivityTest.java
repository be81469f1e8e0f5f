/*
 * Checks the lead detail screen for one lead. Before the screen starts, setUp seeds one test drive
 * and one sales order that share the lead's phone number. The test expects exactly one drive row
 * and one order row under the lead, and an SMS intent carrying the lead's phone and name.
 */
package com.quatenor.chery.ui.activity.home.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.SendSmsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FollowClueDetailActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.signIn("13800000008", "xiaoshouguweng");
        // The drive carries no lead id; its phone number is the same one the lead shows.
        JsonObject drive = new JsonObject();
        drive.addProperty("id", "7001");
        drive.addProperty("testDriveStatus", "DRIVED");
        drive.addProperty("customerName", "王强");
        drive.addProperty("phoneNumber", "13922220001");
        // Both timestamps are the current time.
        drive.addProperty("reservationTime", System.currentTimeMillis());
        drive.addProperty("createAt", System.currentTimeMillis());
        runner.server.store().table("testDrives").add(drive);
        // The order also matches the lead only by phone, and it holds just a skuId, while the car
        // name is asserted on its row.
        JsonObject order = new JsonObject();
        order.addProperty("id", "7002");
        order.addProperty("status", 1);
        order.addProperty("dealerId", "ORG-SHOP-WH1");
        order.addProperty("consultantId", "10008");
        order.addProperty("purchaserMobile", "13922220001");
        order.addProperty("skuId", "105");
        order.addProperty("createAt", System.currentTimeMillis());
        runner.server.store().table("salesOrders").add(order);
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /**
     * Reads text from any view, so the decor view or a child row can be searched.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The lead is shown with its test drive and its order; the SMS goes to its phone. */
    @Test
    public void leadWithItsTestDrivesAndOrders() {
        FollowClueDetailActivity a = runner.start(FollowClueDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FollowClueDetailActivity.class).putExtra("id", "L1001").putExtra("type", 0));
        // The decor view is passed because the helper takes a View, not an Activity.
        assertEquals("王强", text(a.getWindow().getDecorView(), R.id.ed_name));
        assertEquals("13922220001", text(a.getWindow().getDecorView(), R.id.ed_phone));
        LinearLayout drives = a.findViewById(R.id.lay_item1);
        // Exactly one drive row is added for the seeded drive.
        assertEquals(1, drives.getChildCount());
        assertEquals("王强", text(drives.getChildAt(0), R.id.tv_yuyueName));
        LinearLayout orders = a.findViewById(R.id.lay_item2);
        assertEquals(1, orders.getChildCount());
        assertEquals("启明 E3 长续航版", text(orders.getChildAt(0), R.id.tv_orderCar));
        // The order number shown is the seeded order's id.
        assertEquals("7002", text(orders.getChildAt(0), R.id.tv_orderno));

        a.findViewById(R.id.lay_send).performClick();
        // The lay_send tap starts the SMS screen, read from this activity's queue.
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals(SendSmsActivity.class.getName(), sms.getComponent().getClassName());
        assertEquals("13922220001", sms.getStringExtra("phone"));
        assertEquals("王强", sms.getStringExtra("name"));
    }
}
