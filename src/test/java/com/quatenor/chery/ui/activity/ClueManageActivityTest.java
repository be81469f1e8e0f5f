/*
 * Seeds the server's leads and follows tables and signs in as the store's manager. It then checks
 * the lead statistics on the clue management screen: one row per consultant plus a total row,
 * first for today, then for the current month.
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

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClueManageActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        long now = System.currentTimeMillis();
        // Dating an existing lead to now puts it into today's counts.
        runner.server.store().find("leads", "leadUniqueId", "L1004").addProperty("createAt", now); // 郑浩's, not visited
        JsonObject lead = new JsonObject();
        lead.addProperty("leadUniqueId", "L9001");
        lead.addProperty("consultantId", "10008");
        lead.addProperty("status", "10");
        lead.addProperty("createAt", now);
        // The new lead falls due one day after creation, 86400000 ms later.
        lead.addProperty("dueAt", now + 86400000L);
        runner.server.store().table("leads").add(lead);
        // A visit recorded on the new lead at the same moment.
        JsonObject visit = new JsonObject();
        visit.addProperty("id", "F9001");
        visit.addProperty("leadUniqueId", "L9001");
        visit.addProperty("createAt", now);
        runner.server.store().table("follows").add(visit);
        runner.signIn("13800000003", "xiaoshoujingli"); // 王五, the store's manager
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /**
     * Lays the list out, then joins the five text columns of the given row with single spaces: a
     * name followed by four values.
     */
    private static String row(RecyclerView rv, int position) {
        AppRunner.layOut(rv);
        View v = rv.findViewHolderForAdapterPosition(position).itemView;
        StringBuilder sb = new StringBuilder();
        for (int id : new int[]{R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5}) {
            sb.append(sb.length() > 0 ? " " : "").append(((TextView) v.findViewById(id)).getText());
        }
        return sb.toString();
    }

    /** Today's and this month's leads are counted per consultant from the leads and their visits, with a total. */
    @Test
    public void leadStatisticsPerConsultant() {
        ClueManageActivity a = runner.start(ClueManageActivity.class, new Intent(RuntimeEnvironment.getApplication(), ClueManageActivity.class));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("吴敏 1 0 0 100%", row(rv, 0));
        assertEquals("郑浩 1 1 0 0%", row(rv, 1));
        // The total row sums the count columns of the two consultant rows: 1+1, 1+0 and 0+0.
        assertEquals("合计 2 1 0 50%", row(rv, 2));

        a.findViewById(R.id.btn_current_month).performClick();
        runner.settle();
        // The start of the first day of this month in the default zone, in epoch milliseconds,
        // used as the lower bound for the month's leads.
        long month = LocalDate.now().withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // The expected month count comes from the seeded data, so only the row's prefix, the name
        // plus the first count, is compared.
        long received = runner.server.store().findAll("leads", "consultantId", "10008").stream()
                .filter(l -> l.has("leadUniqueId") && l.get("createAt").getAsLong() >= month).count();
        assertEquals("吴敏 " + received, row(rv, 0).substring(0, ("吴敏 " + received).length()));
    }
}
