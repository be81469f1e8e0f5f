/*
 * Checks the invited-customers screen for the signed-in consultant. It reads the tab strip, whose
 * first tab holds overdue invitations and later tabs hold days labelled month-day with a count. It
 * then selects tabs and reads the first row's name from the list. name lays out the RecyclerView
 * first because view holders exist only after layout.
 */
package com.quatenor.chery.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InvitedToStoreActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.signIn("13800000008", "xiaoshouguweng");
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** Invited customers by the day of their invited visit, and those whose day passed without a visit. */
    @Test
    public void invitedCustomersByDayAndOverdue() {
        InvitedToStoreActivity a = runner.start(InvitedToStoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), InvitedToStoreActivity.class));
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        assertEquals(6, tabs.getTabCount());
        assertEquals("已逾期", String.valueOf(tabs.getTabAt(0).getText()));
        // A day tab is labelled with zero-padded month and day and its count. For example,
        // tomorrow on 5 March with one invitation gives "03-05(1)".
        assertEquals(String.format("%02d-%02d(1)", tomorrow.getMonthValue(), tomorrow.getDayOfMonth()), String.valueOf(tabs.getTabAt(2).getText()));

        tabs.getTabAt(2).select();
        runner.settle();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("陈静", name(rv));

        // The overdue tab must list the one customer whose invited day passed without a visit.
        tabs.getTabAt(0).select();
        runner.settle();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("赵磊", name(rv));
    }

    private static String name(RecyclerView rv) {
        // Layout first, since findViewHolderForAdapterPosition returns null for rows not yet laid
        // out.
        AppRunner.layOut(rv);
        return ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString();
    }
}
