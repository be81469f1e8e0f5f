/*
 * Tests for a customer's contact history screens. Setup signs in and adds a quote for customer
 * C1002 to the store. Each test opens a screen with that customer id and compares list sizes with
 * counts read from the store, so the expectations follow the seeded data and need no fixed numbers
 * for follow-ups or test drives. The latest-contacts test adds a newer follow-up first and checks
 * that it leads the list.
 */
package com.quatenor.chery.ui.activity.receive;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.ZuiXinJieChuAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A customer's latest contacts (follow-ups and quotes), and the contact records in three tabs. */
@RunWith(RobolectricTestRunner.class)
public class ContactRecordsTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.signIn("13800000008", "xiaoshouguweng");
        // Money fields are given as strings here, the same way as the other quote fields.
        JsonObject quote = new JsonObject(); // a quote for 陈静, as the quote screen stores it
        quote.addProperty("id", 8801);
        quote.addProperty("clientId", "C1002");
        quote.addProperty("purchaseType", "0");
        quote.addProperty("carIntent", "103:远航 S7 2.0T 旗舰版");
        quote.addProperty("carConfig", "CF103A:四驱旗舰型");
        quote.addProperty("cost", "1500000");
        quote.addProperty("totalAmount", "15990000");
        quote.addProperty("comInsure", "450000");
        quote.addProperty("vehicleCleanPrice", "14990000");
        // A creation time of now keeps this quote among the newest records.
        quote.addProperty("createAt", String.valueOf(System.currentTimeMillis()));
        runner.server.store().table("carCalculations").add(quote);
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /**
     * Both screens read the customer from the id extra, so one helper serves both.
     */
    private Intent open(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", "C1002");
    }

    /**
     * Counted from the store so expectations follow whatever follow-ups are seeded for this
     * customer.
     */
    private long follows() {
        return runner.server.store().findAll("follows", "clientId", "C1002").size();
    }

    @Test
    public void latestContactRecords() {
        JsonObject follow = new JsonObject(); // a newer follow-up for 陈静
        follow.addProperty("clientId", "C1002");
        follow.addProperty("content", "电话确认到店时间");
        // Stamped with the current time so it sorts before the seeded follow-ups, which the
        // newest-first check relies on.
        follow.addProperty("createAt", System.currentTimeMillis());
        runner.server.store().table("follows").add(follow);
        ZuiXinJieChuJiLuActivity a = runner.start(ZuiXinJieChuJiLuActivity.class, open(ZuiXinJieChuJiLuActivity.class));
        // One row more than the follow-ups for the header, for example 4 rows for 3 follow-ups.
        assertEquals(1 + follows(), ((RecyclerView) a.findViewById(R.id.rv)).getAdapter().getItemCount()); // a header, then the follow-ups
        assertEquals("电话确认到店时间", ((ZuiXinJieChuAdapter) ((RecyclerView) a.findViewById(R.id.rv)).getAdapter()).getList().get(0).getContent()); // newest first
        // The layout is expected to hold exactly one child, a fixed count rather than one read
        // from the store.
        assertEquals(1, ((LinearLayout) a.findViewById(R.id.layitem)).getChildCount());
    }

    @Test
    public void contactRecordsInThreeTabs() {
        NewContactRecordsActivity a = runner.start(NewContactRecordsActivity.class, open(NewContactRecordsActivity.class));
        // The first tab lists follow-ups only, with no header row, unlike the latest-contacts
        // list.
        assertEquals(follows(), ((RecyclerView) a.findViewById(R.id.rv)).getAdapter().getItemCount());
        a.findViewById(R.id.tab_two).performClick();
        runner.settle();
        // The second tab's count is a fixed 1, while the other two tabs take their expected counts
        // from the store.
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.fragment_trial_rv)).getAdapter().getItemCount());
        a.findViewById(R.id.tab_three).performClick();
        runner.settle();
        // The driving-record fragment is found by type among the attached fragments. The get()
        // throws if the third tab never attached it.
        RecyclerView drives = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.quatenor.chery.ui.fragment.DrivingRecordFragment).findFirst().get()
                .getView().findViewById(R.id.recycler_view);
        assertEquals(runner.server.store().findAll("testDrives", "clientId", "C1002").size(), drives.getAdapter().getItemCount());
    }
}
