/*
 * Checks the manager's follow-up calendar: today's cell counts the store's due follow-ups for all
 * consultants, then for the consultant picked from a pop-up list. today scans the grid adapter's
 * cells for today's day of month. The consultant picker is a RecyclerView in a pop-up, laid out
 * before its rows are read.
 */
package com.quatenor.chery.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.bean.CaledarBean;

import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FollowCaledarActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.signIn("13800000003", "xiaoshoujingli");
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /**
     * Returns the first cell whose day text equals today's day of month, or null if none does. In
     * that case the caller's getFollowNum throws.
     */
    private static CaledarBean today(RecyclerView grid) {
        List<CaledarBean> cells = ((BaseRecyclerAdapter<CaledarBean, ?>) grid.getAdapter()).getList();
        for (CaledarBean c : cells) {
            if (String.valueOf(LocalDate.now().getDayOfMonth()).equals(c.getDay())) {
                return c;
            }
        }
        return null;
    }

    /** The store's follow-up tasks by day for all consultants, then for the one picked. */
    @Test
    public void followCalendarPerConsultant() {
        FollowCaledarActivity a = runner.start(FollowCaledarActivity.class, new Intent(RuntimeEnvironment.getApplication(), FollowCaledarActivity.class));
        RecyclerView grid = a.findViewById(R.id.recycler_view);
        // Both consultants' tasks due today count, giving 2; after narrowing to one consultant
        // only his task is left, giving 1.
        assertEquals("2", today(grid).getFollowNum()); // 陈静 (吴敏) and 孙丽 (郑浩) are due today

        a.findViewById(R.id.tv_gw).performClick();
        runner.settle();
        RecyclerView consultants = runner.popup(R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, so the list is
        // laid out before the loop.
        AppRunner.layOut(consultants);
        for (int i = 0; i < consultants.getAdapter().getItemCount(); i++) {
            View row = consultants.findViewHolderForAdapterPosition(i).itemView;
            if ("郑浩".equals(((TextView) row.findViewById(R.id.tv_text)).getText().toString())) {
                row.findViewById(R.id.con_item).performClick();
            }
        }
        runner.settle();
        assertEquals("郑浩", ((TextView) a.findViewById(R.id.tv_gw)).getText().toString());
        assertEquals("1", today(grid).getFollowNum());
    }
}
