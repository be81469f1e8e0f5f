/*
 * Robolectric tests of the manager's customer archive, run while signed in as the store manager
 * against AppRunner's in-process server. Expected list sizes are computed from the server's own
 * customers table, filtered to the store's organisation, so the asserts follow whatever the seed
 * data holds. The state filter panel and the back key are driven through the activity's own views.
 */
package com.quatenor.chery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManagerCustomerListActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.signIn("13800000003", "xiaoshoujingli"); // 王五, the store's manager
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private ManagerCustomerListActivity open(String consultantId) {
        // as the manager's tab (all) and one consultant's history (that consultant) open it
        return runner.start(ManagerCustomerListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ManagerCustomerListActivity.class)
                .putExtra("queryType", "").putExtra("consultantId", consultantId).putExtra("leadSource", "").putExtra("from", 2));
    }

    /**
     * Keeps only rows whose orgId is ORG-SHOP-WH1 and then applies p; a row without orgId would
     * throw here.
     */
    private List<JsonObject> store(Predicate<JsonObject> p) {
        return runner.server.store().table("customers").stream()
                .filter(c -> "ORG-SHOP-WH1".equals(c.get("orgId").getAsString())).filter(p).collect(Collectors.toList());
    }

    private static View row(RecyclerView rv, int position) {
        AppRunner.layOut(rv);
        // layOut binds the visible rows first, because findViewHolderForAdapterPosition returns
        // null for a position that is not laid out, and this line would then throw.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The archive holds every consultant's customers of the store, one consultant's when named, filtered by state. */
    @Test
    public void archiveByConsultantAndState() {
        ManagerCustomerListActivity a = open("");
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // With an empty consultantId the list covers the whole store, so its count must equal
        // every store customer in the table.
        assertEquals(store(c -> true).size(), rv.getAdapter().getItemCount());

        assertFalse(a.findViewById(R.id.customer_state_recycler).isShown());
        a.findViewById(R.id.customer_list_filter_right_ll).performClick();
        // settle lets the panel finish showing before its visibility is checked.
        runner.settle();
        assertTrue(a.findViewById(R.id.customer_state_recycler).isShown());
        row(a.findViewById(R.id.customer_state_recycler), 0).findViewById(R.id.cl_contains).performClick(); // 到店
        a.findViewById(R.id.btn_commit_condition).performClick();
        runner.settle();
        // After the filter is committed, the count matches the store customers whose mark has bit
        // 16 set (65536); for example, mark 65537 passes and mark 1 does not.
        assertEquals(store(c -> (c.get("mark").getAsLong() & 65536) != 0).size(), rv.getAdapter().getItemCount());

        // Opening again with consultantId 10009 starts a new activity, so a and rv are rebound to
        // it before anything is read.
        a = open("10009");
        rv = a.findViewById(R.id.recycler_view);
        List<JsonObject> his = store(c -> "10009".equals(c.get("consultantId").getAsString()));
        assertEquals(his.size(), rv.getAdapter().getItemCount());
        // The first row's adviser label must contain 郑浩 in consultant 10009's list.
        assertTrue(((TextView) row(rv, 0).findViewById(R.id.tv_adviser)).getText().toString().contains("郑浩"));
    }

    @Test
    public void backClosesTheOpenFilterPanel() {
        ManagerCustomerListActivity a = open("");
        a.findViewById(R.id.customer_list_filter_right_ll).performClick();
        runner.settle();
        // onKeyDown returns true when the open panel takes the back key; the panel then hides and
        // the activity does not finish.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(a.findViewById(R.id.customer_state_recycler).isShown());
        assertFalse(a.isFinishing());
    }
}
