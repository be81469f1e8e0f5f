/*
 * Drives the commission screen end to end through the AppRunner harness: each test logs in, taps
 * the commission figure on the Mine screen, takes the screen that opens with runner.follow(), and
 * advances simulated time so the stub server's replies reach the lists. The first test checks the
 * total, the empty waiting list, the settled rows, and the row tap that opens a lead's web page.
 * The second test seeds extra settled commissions in the server's store and checks that paging
 * survives an expired access token.
 */
package com.quatenor.chery.chery.activity;

import static com.quatenor.chery.chery.activity.MyWalletActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.chery.adapter.CommissionAdapter;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.ui.activity.MainActivity;
import com.quatenor.chery.ui.activity.StartActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job C31: my commission, its total and the waiting / settled lists; a row opens the lead. */
@RunWith(RobolectricTestRunner.class)
public class MyPriceActivityTest {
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
     * Reads one text view inside a row of the commission list. The row must already be bound and
     * laid out, because findViewHolderForAdapterPosition gives null for a position that has no
     * view holder.
     */
    private static String rowText(Activity a, int position, int id) {
        View row = ((RecyclerView) a.findViewById(R.id.my_price_rv)).findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void totalAndTheSettledCommissionsOpenTheirLead() throws Exception {
        // the launch loads the organisations' wording (the money unit's name), as the app's start does
        runner.start(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        // Logs in with this phone number and password and returns the Mine screen, which holds the
        // commission figure tapped next.
        MainActivity main = runner.mine("13800000001", "abc12345");
        main.findViewById(R.id.person_commission_ll_num).performClick();
        Activity price = runner.follow();
        // Half a second of simulated time lets the total and the first list arrive before they are
        // read.
        runner.advance(Duration.ofMillis(500));
        assertEquals("1,800.00", text(price, R.id.my_price_tv_total));
        // nothing waits for settlement: the list holds only its empty view
        RecyclerView list = price.findViewById(R.id.my_price_rv);
        // The adapter's backing list is checked for zero entries, so the count does not depend on
        // what the empty view adds to the RecyclerView.
        assertEquals(0, ((CommissionAdapter) list.getAdapter()).getList().size());

        runner.advance(Duration.ofSeconds(3));
        price.findViewById(R.id.my_price_rl_tab_settled).performClick();
        runner.advance(Duration.ofMillis(500));
        // Both rows come from the settled commissions already in the server's data.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("线索编号：L0006", rowText(price, 0, R.id.icon_price_num));
        assertEquals("线下结算", rowText(price, 0, R.id.icon_price_tag));
        assertEquals("线上结算", rowText(price, 1, R.id.icon_price_tag));
        assertEquals("+1,000元", rowText(price, 0, R.id.icon_price_money));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity only reads the intent the row tap started. The test checks its
        // target class and a URL built from the stub server's base URL and the lead number.
        Intent next = shadowOf(price).getNextStartedActivity();
        assertEquals(X5HybridActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(runner.server.baseUrl() + "/h5/clue/detail/L0006", next.getStringExtra("url"));

        // the title bar's back control shows, and closes the screen
        ViewGroup back = price.findViewById(R.id.lay_back);
        // A width above zero shows that the back control's first child was laid out, not just
        // present.
        assertTrue(back.getChildAt(0).getWidth() > 0);
        back.performClick();
        assertTrue(price.isFinishing());
    }

    @Test
    public void aTokenThatExpiresBeforeTheNextPageKeepsTheFirstPage() throws Exception {
        for (int i = 0; i < 11; i++) {
            // deepCopy is needed so that changing the id does not alter the stored C001 row.
            JsonObject c = runner.server.store().find("commissions", "id", "C001").deepCopy();
            // i runs from 0 to 10, giving eleven distinct ids: C10 to C19, then C110.
            c.addProperty("id", "C1" + i);
            runner.server.store().table("commissions").add(c);
        }
        MainActivity main = runner.mine("13800000001", "abc12345");
        main.findViewById(R.id.person_commission_ll_num).performClick();
        Activity price = runner.follow();
        runner.advance(Duration.ofSeconds(3));
        price.findViewById(R.id.my_price_rl_tab_settled).performClick();
        runner.advance(Duration.ofSeconds(3));
        RecyclerView list = price.findViewById(R.id.my_price_rv);
        // With 2 seeded settled rows plus the 11 copies there are 13, and only the first 10 arrive
        // in the first load.
        assertEquals(10, list.getAdapter().getItemCount());
        runner.server.store().expireAccessTokens(); // the app refreshes it and asks for page 2 again
        // Pulling up the refresh layout asks for the next page, and that request meets the expired
        // token.
        runner.pullUp(price.findViewById(R.id.my_price_srl));
        runner.advance(Duration.ofSeconds(2));
        // The count is 13 (10 + 3) only if page 2 was fetched after the token refresh and appended
        // to page 1; had it replaced page 1, the count would be 3.
        assertEquals(13, list.getAdapter().getItemCount());
    }
}
