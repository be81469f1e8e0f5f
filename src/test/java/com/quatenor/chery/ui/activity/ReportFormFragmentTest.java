/*
 * Checks the monthly report fragment against records put straight into the test server's store for
 * consultant 10008. This month and last month get different records, so each card count shows
 * which month was queried. setUp wipes that consultant's receptions, follow-ups and orders and
 * adds fresh ones, and cards reads the card titles and numbers off the list. The test then goes
 * back a month, leaves and returns to the host, and goes forward again, checking the month label
 * and the counts at each step.
 */
package com.quatenor.chery.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The consultant's monthly report: receptions, follow-ups, deals and defeats of the month shown, for two months. */
@RunWith(RobolectricTestRunner.class)
public class ReportFormFragmentTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.signIn("13800000008", "xiaoshouguweng");
        long now = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        // Setting day 1 before going back a month, and day 2 after, lands on the second day of
        // last month at the current time of day, whatever today's date is.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DAY_OF_MONTH, 2);
        long lastMonth = c.getTimeInMillis();
        for (String table : new String[]{"receptions", "follows", "salesOrders"}) {
            // Only this consultant's rows are removed, so the counts below come from the records
            // added here and nothing else.
            runner.server.store().table(table).removeIf(r -> r.has("consultantId") && "10008".equals(r.get("consultantId").getAsString()));
        }
        // This month gets 2 receptions, follow-ups of levels 1, 2 and 5 (3 follow-ups, 1 defeat)
        // and one order of status 2 (1 deal); last month gets 1 reception, one level 0 follow-up
        // and orders of status 5 and -5.
        record("receptions", "inStoreTime", now, null);
        record("receptions", "inStoreTime", now, null);
        record("receptions", "inStoreTime", lastMonth, null);
        record("follows", "createAt", now, "1");
        record("follows", "createAt", now, "2");
        record("follows", "createAt", now, "5");
        record("follows", "createAt", lastMonth, "0");
        record("salesOrders", "createAt", now, "2");
        record("salesOrders", "createAt", lastMonth, "5");
        record("salesOrders", "createAt", lastMonth, "-5"); // cancelled: no deal
    }

    @After
    public void tearDown() {
        runner.settle();
        runner.stop();
    }

    /** A record of the consultant at the time; level of a follow-up ("5" a defeat), status of an order. */
    private void record(String table, String timeKey, long at, String value) {
        JsonObject r = new JsonObject();
        r.addProperty("consultantId", "10008");
        r.addProperty("dealerId", "ORG-SHOP-WH1");
        r.addProperty(timeKey, at);
        if (value != null) {
            // Follow-ups store the value as level and the other tables as status; receptions pass
            // null and get neither.
            r.addProperty("follows".equals(table) ? "level" : "status", value);
        }
        runner.server.store().table(table).add(r);
    }

    /** The four cards: receptions, follow-ups, deals, defeats. */
    private static String cards(View root) {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        // Laying the list out creates the view holders that findViewHolderForAdapterPosition
        // needs. Each card adds "title number;", so a list with no items yet gives an empty
        // string.
        AppRunner.layOut(list);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View card = list.findViewHolderForAdapterPosition(i).itemView;
            sb.append(((TextView) card.findViewById(R.id.form_tv_title)).getText()).append(' ')
                    .append(((TextView) card.findViewById(R.id.form_tv_num)).getText()).append(';');
        }
        return sb.toString();
    }

    @Test
    public void theMonthShownIsTheMonthCountedAlsoAfterComingBack() {
        ReportFormFragment report = new ReportFormFragment();
        FragmentActivity host = runner.host(report);
        View root = report.getView();
        TextView month = root.findViewById(R.id.tv_time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        assertEquals(format.format(c.getTime()), month.getText().toString());
        // The counts load asynchronously after the label is set, so the test waits until at least
        // one card is shown.
        runner.settleUntil(() -> !cards(root).isEmpty());
        assertEquals("接待 2;跟进 3;成交 1;战败 1;", cards(root));

        root.findViewById(R.id.iv_last_month).performClick();
        c.add(Calendar.MONTH, -1);
        assertEquals(format.format(c.getTime()), month.getText().toString());
        // Last month's -5 order is left out, giving one deal, and with no level 5 follow-up the
        // defeats are 0.
        runner.settleUntil(() -> cards(root).equals("接待 1;跟进 1;成交 1;战败 0;"));
        assertEquals("接待 1;跟进 1;成交 1;战败 0;", cards(root));

        runner.back(host); // the report reloads the month it shows
        // After returning, both the label and the counts must still be last month's rather than
        // reset to the current month.
        assertEquals(format.format(c.getTime()), month.getText().toString());
        assertEquals("接待 1;跟进 1;成交 1;战败 0;", cards(root));

        // Going forward from last month gives the current month's counts again.
        root.findViewById(R.id.iv_next_month).performClick();
        runner.settleUntil(() -> cards(root).equals("接待 2;跟进 3;成交 1;战败 1;"));
        assertEquals("接待 2;跟进 3;成交 1;战败 1;", cards(root));
    }
}
