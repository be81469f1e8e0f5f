/*
 * Drives the wallet's income and expense detail screen: an account logs in, opens the wallet, then
 * opens the detail list, and the test reads the amount column of every row before and after
 * switching between the all, income and expense tabs. The amounts helper idles the main looper so
 * the rows are laid out before it reads them. The tab helper waits out the previous refresh before
 * clicking, so each switch has to follow that wait.
 */
package com.quatenor.chery.chery.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job C27: income and expense, all / in / out. */
@RunWith(RobolectricTestRunner.class)
public class ExpenditureDetailActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.settle();
        runner.stop();
    }

    /** The amounts the list shows, top to bottom. */
    static List<String> amounts(Activity a) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the rows out
        RecyclerView list = a.findViewById(R.id.expenditure_detail_rv);
        List<String> out = new ArrayList<>();
        // The loop reads each row through findViewHolderForAdapterPosition, so every adapter
        // position must already have a laid-out holder. The result is in list order, for example
        // [-511.50, +1000.00, +800.00].
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_expenditure_money)).getText().toString());
        }
        return out;
    }

    private void tab(Activity a, int id) {
        runner.advance(Duration.ofSeconds(3)); // the last refresh has closed
        a.findViewById(id).performClick();
        runner.settle();
    }

    @Test
    public void allIncomeAndExpenseTabs() throws Exception {
        MainActivity main = runner.mine("13800000001", "abc12345");
        main.findViewById(R.id.person_wallet_ll_price).performClick();
        runner.follow().findViewById(R.id.wallet_rl_expenditure_detail).performClick();
        Activity detail = runner.follow();
        // Income amounts carry a plus sign and expenses a minus sign, and in the all tab the
        // expense row comes first.
        assertEquals(List.of("-511.50", "+1000.00", "+800.00"), amounts(detail));
        tab(detail, R.id.expenditure_detail_rl_tab_get);
        // The income tab keeps only the two plus rows, in the same order as in the all tab.
        assertEquals(List.of("+1000.00", "+800.00"), amounts(detail));
        tab(detail, R.id.expenditure_detail_rl_tab_set);
        assertEquals(List.of("-511.50"), amounts(detail));
        tab(detail, R.id.expenditure_detail_rl_tab_all);
        // Back on the all tab only the count is checked, which shows that rows of both kinds
        // return.
        assertEquals(3, amounts(detail).size());
    }
}
