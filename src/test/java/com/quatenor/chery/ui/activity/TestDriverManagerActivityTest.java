/*
 * Checks the manager's test-drive statistics screen against five drives put into an emptied
 * testDrives table: three for consultant 10008 today, and one today and one yesterday for 10009.
 * The test reaches the screen through the manager main screen's tile and reads each row's five
 * text fields. It then switches to the month view, where yesterday's drive counts only if it fell
 * in the current month.
 */
package com.quatenor.chery.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.manager.ManagerMainActivity;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestDriverManagerActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.server.store().table("testDrives").clear(); // the drives are the test's own
        long now = System.currentTimeMillis();
        drive("10008", "WAIT_DRIVE", now);
        drive("10008", "DRIVED", now);
        drive("10008", "DRIVED", now);
        drive("10009", "WAIT_CHECK", now);
        drive("10009", "DRIVED", now - 86400000L); // yesterday
        runner.manager("13800000003");
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private void drive(String advisor, String status, long reservationTime) {
        JsonObject d = new JsonObject();
        // Ids are the table size plus 100, so the five drives get ids 100 to 104.
        d.addProperty("id", String.valueOf(runner.server.store().table("testDrives").size() + 100));
        d.addProperty("dealerId", "ORG-SHOP-WH1");
        d.addProperty("saleAdvisorId", advisor);
        d.addProperty("testDriveStatus", status);
        d.addProperty("reservationTime", reservationTime);
        runner.server.store().table("testDrives").add(d);
    }

    private static String row(View v) {
        StringBuilder sb = new StringBuilder();
        for (int id : new int[]{R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5}) {
            sb.append(sb.length() > 0 ? " " : "").append(((TextView) v.findViewById(id)).getText());
        }
        return sb.toString();
    }

    private static String row(RecyclerView rv, int position) {
        // Layout creates the row views that findViewHolderForAdapterPosition needs.
        AppRunner.layOut(rv);
        return row(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The manager's tile counts each consultant's test drives of today or this month from the drives, with a total. */
    @Test
    public void driveStatisticsPerConsultant() throws Exception {
        ManagerMainActivity main = runner.start(ManagerMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), ManagerMainActivity.class));
        TestDriverManagerActivity a = (TestDriverManagerActivity) runner.tap(main.findViewById(R.id.lay_shijia));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        assertEquals(2, rv.getAdapter().getItemCount());
        // For 10008 there are 3 drives, 1 WAIT_DRIVE and 2 DRIVED, and 2 of 3 rounds to 67%. The
        // WAIT_CHECK drive of 10009 counts only in the first column, giving 1 0 0 0%.
        assertEquals("吴敏 3 1 2 67%", row(rv, 0));
        assertEquals("郑浩 1 0 0 0%", row(rv, 1));
        // The total row sums today's rows: 4 drives, 1 waiting, 2 done, and 2 of 4 is 50%.
        assertEquals("合计 4 1 2 50%", row(a.findViewById(R.id.fl_bottom)));

        a.findViewById(R.id.btn_current_month).performClick();
        runner.settle();
        // On the first day of a month, yesterday lies in the previous month, so the month view
        // then matches today's figures.
        boolean sameMonth = LocalDate.now().minusDays(1).getMonth() == LocalDate.now().getMonth();
        // Otherwise yesterday's DRIVED drive raises 10009 to 2 0 1 50% and the total to 5 1 3,
        // with 3 of 5 being 60%.
        assertEquals(sameMonth ? "郑浩 2 0 1 50%" : "郑浩 1 0 0 0%", row(rv, 1));
        assertEquals(sameMonth ? "合计 5 1 3 60%" : "合计 4 1 2 50%", row(a.findViewById(R.id.fl_bottom)));
    }
}
