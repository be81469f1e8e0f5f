/*
 * A Robolectric test of withdrawal history paging. It adds eleven withdrawals for account 10001 to
 * the one already seeded and opens the record list from the wallet. It checks that the first page
 * holds ten rows with the newest, failed one on top. A pull-up loads the remaining two, and
 * tapping the top row opens that withdrawal's progress screen with its serial number and failure
 * reason.
 */
package com.quatenor.chery.chery.activity;

import static com.quatenor.chery.chery.activity.MyWalletActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job C26: the withdrawal history pages, and a row opens that withdrawal's progress. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawRecordActivityTest {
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

    /**
     * Returns null-backed lookups for rows that are not laid out, since
     * `findViewHolderForAdapterPosition` has no holder for them. Callers therefore scroll a row
     * into view before using it.
     */
    private static View row(Activity a, int listId, int position) {
        return ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void recordsPageAndARowShowsItsProgress() throws Exception {
        // the broker has one withdrawal in the seed; eleven more make two pages, the newest one failed
        long now = System.currentTimeMillis();
        // For i = 1, the row is created an hour ago with status -1 and a failure message, making
        // it the newest. For i = 2 to 11, rows are created 7 to 16 days ago with status 1. The
        // amount "i000.00" gives "1000.00" for WT1, shown as `¥1,000`.
        for (int i = 1; i <= 11; i++) {
            JsonObject w = new JsonObject();
            w.addProperty("cnsmrSeqNo", "WT" + i);
            w.addProperty("accountId", "10001");
            w.addProperty("bankName", "工商银行");
            w.addProperty("takeCashAcctNo", "6222020011112222");
            w.addProperty("cashAmt", i + "000.00");
            w.addProperty("tranFee", "0.30");
            // 3,600,000 ms is one hour, and 86,400,000 ms is one day; for example, i = 2 gives 7
            // days ago.
            w.addProperty("createTime", i == 1 ? now - 3_600_000L : now - (5L + i) * 86_400_000L);
            w.addProperty("status", i == 1 ? -1 : 1);
            w.addProperty("failMsg", i == 1 ? "账户户名不符" : "");
            runner.server.store().table("withdrawals").add(w);
        }
        MainActivity main = runner.mine("13800000001", "abc12345");
        main.findViewById(R.id.person_wallet_ll_price).performClick();
        runner.follow().findViewById(R.id.wallet_rl_withdraw_record).performClick();
        Activity records = runner.follow();
        RecyclerView list = records.findViewById(R.id.withdraw_record_rv);
        // The first page stops at ten of the twelve records.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("¥1,000", ((android.widget.TextView) row(records, R.id.withdraw_record_rv, 0)
                .findViewById(R.id.withdraw_record_tv_money)).getText().toString());
        assertEquals("提现失败", ((android.widget.TextView) row(records, R.id.withdraw_record_rv, 0)
                .findViewById(R.id.withdraw_record_tv_status)).getText().toString());

        runner.advance(Duration.ofSeconds(3));
        runner.pullUp(records.findViewById(R.id.withdraw_record_srl));
        // 12 is the seeded withdrawal plus the eleven added.
        assertEquals(12, list.getAdapter().getItemCount());

        // The list is scrolled back to the top so that position 0 has a bound holder for `row`.
        list.scrollToPosition(0);
        runner.settle();
        row(records, R.id.withdraw_record_rv, 0).performClick();
        Activity schedule = runner.follow();
        assertEquals("提现进度", text(schedule, R.id.title_name));
        assertEquals(View.VISIBLE, schedule.findViewById(R.id.schedule_ll_record).getVisibility());
        assertEquals("WT1", text(schedule, R.id.schedule_tv_serial_number));
        // The failure block shows because WT1 has status -1, and it carries that row's `failMsg`.
        assertEquals(View.VISIBLE, schedule.findViewById(R.id.schedule_ll_withdraw_fail).getVisibility());
        assertEquals("账户户名不符", text(schedule, R.id.schedule_tv_withdraw_fail_reason));
    }
}
