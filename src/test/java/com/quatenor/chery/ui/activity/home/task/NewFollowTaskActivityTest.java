/*
 * Tests the follow-up task screen, opened with from=1 for the signed-in consultant. Tasks are
 * grouped into tabs labelled "MM-dd(count)", one per day, and lay2 switches to expired tasks. The
 * second test inserts a late-done task into the server store's "tasks" table. It picks that day in
 * the calendar and passes the calendar's result back so the list narrows to that day. Expected
 * tabs are computed from LocalDate.now(), so they follow the seeded tasks' dates relative to
 * today.
 */
package com.quatenor.chery.ui.activity.home.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.bean.CaledarBean;
import com.quatenor.chery.ui.activity.CaledarActivity;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NewFollowTaskActivityTest {
    private AppRunner runner;
    /**
     * The activity and its task list are shared by both tests and recreated in setUp.
     */
    private NewFollowTaskActivity a;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.signIn("13800000008", "xiaoshouguweng");
        a = runner.start(NewFollowTaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewFollowTaskActivity.class).putExtra("from", 1));
        rv = a.findViewById(R.id.recycler_view);
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /**
     * Midnight of the day in the system zone, as epoch milliseconds. This is the zone
     * LocalDate.now() uses, so the stored planTime falls on that calendar day.
     */
    private static long ms(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * String.valueOf turns the tab's CharSequence label into a String for assertEquals.
     */
    private String tab(int i) {
        return String.valueOf(((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(i).getText());
    }

    /** Planned tasks by day from today, expired ones by the days before. */
    @Test
    public void plannedAndExpiredTasksByDay() {
        LocalDate today = LocalDate.now();
        // "%02d-%02d(1)" pads month and day to two digits: the 5th of March gives "03-05(1)",
        // where (1) is the count of tasks that day.
        assertEquals(String.format("%02d-%02d(1)", today.getMonthValue(), today.getDayOfMonth()), tab(0)); // 陈静 TK1002
        assertEquals(1, rv.getAdapter().getItemCount());
        LocalDate tomorrow = today.plusDays(1);
        assertEquals(String.format("%02d-%02d(1)", tomorrow.getMonthValue(), tomorrow.getDayOfMonth()), tab(1)); // 刘洋 TK1001

        // After switching to expired tasks, the tab at index 1 is the day two days before today.
        a.findViewById(R.id.lay2).performClick();
        runner.settle();
        LocalDate twoAgo = today.minusDays(2);
        assertEquals(String.format("%02d-%02d(1)", twoAgo.getMonthValue(), twoAgo.getDayOfMonth()), tab(1)); // 赵磊 TK1003
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).select();
        runner.settle();
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    /** A tap on a day of the calendar of late follow-ups opens that day's list. */
    @Test
    public void calendarDayOpensItsLateFollowUps() {
        LocalDate day = LocalDate.now().minusDays(1);
        // A task planned for yesterday but done now, so it counts as followed up after its planned
        // day.
        JsonObject late = new JsonObject();
        late.addProperty("id", "TK9001");
        late.addProperty("clientId", "C1003");
        late.addProperty("consultantId", "10008");
        late.addProperty("planTime", ms(day));
        late.addProperty("status", "done");
        late.addProperty("doneAt", System.currentTimeMillis());
        runner.server.store().table("tasks").add(late);

        a.findViewById(R.id.lay_right).performClick();
        runner.settle();
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        CaledarActivity calendar = runner.start(CaledarActivity.class, open.intent);
        // When yesterday falls in the previous month, the calendar is stepped back one month so
        // yesterday's cell is in the grid.
        if (day.getMonthValue() != LocalDate.now().getMonthValue()) {
            calendar.findViewById(R.id.iv_last_month).performClick();
            runner.settle();
        }
        RecyclerView grid = calendar.findViewById(R.id.recycler_view);
        List<CaledarBean> cells = ((BaseRecyclerAdapter<CaledarBean, ?>) grid.getAdapter()).getList();
        // Finds the cell whose day text equals the unpadded day of month, such as "7". The last
        // match wins, and -1 stays if there is none, which makes the get below throw.
        int position = -1;
        for (int i = 0; i < cells.size(); i++) {
            if (String.valueOf(day.getDayOfMonth()).equals(cells.get(i).getDay())) {
                position = i;
            }
        }
        // The cell's content is the count of late follow-ups on that day, here the one inserted
        // above.
        assertEquals("1", cells.get(position).getContent());
        AppRunner.layOut(grid);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The calendar returns "selectTime" as year-month-day with no zero padding.
        assertEquals(day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth(), shadowOf(calendar).getResultIntent().getStringExtra("selectTime"));

        // The calendar's result is passed back by hand, as Robolectric does not deliver it.
        shadowOf(a).receiveResult(open.intent, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        runner.settle();
        assertEquals(1, rv.getAdapter().getItemCount()); // 赵磊, followed after the day planned
    }
}
