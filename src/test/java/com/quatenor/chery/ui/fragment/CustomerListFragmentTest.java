/*
 * Tests for the customer list fragment, hosted in a bare FragmentActivity by the runner. A single
 * test lists the signed-in consultant's customers, then searches by name and clears it, filters by
 * level, and opens a row. Each expected count is worked out from the store, so the test follows
 * the seeded customers and needs no fixed numbers, apart from the one search hit.
 */
package com.quatenor.chery.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.CustomerDetailActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerListFragmentTest {
    private AppRunner runner;
    private FragmentActivity host;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.signIn("13800000008", "xiaoshouguweng");
        // The fragment is shown inside a host activity, and views are looked up through that host.
        host = runner.host(new CustomerListFragment());
        rv = host.findViewById(R.id.recycler_view);
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /**
     * Lays the given list out first, because view holders stay unbound until a layout pass.
     * Without it the lookup returns null.
     */
    private View row(RecyclerView list, int position) {
        AppRunner.layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<JsonObject> mine() {
        return runner.server.store().findAll("customers", "consultantId", "10008");
    }

    private void click(int id) {
        host.findViewById(id).performClick();
        runner.settle();
    }

    /** My customers are listed, found by name, filtered by level, and a row opens the detail. */
    @Test
    public void listSearchFilterAndOpen() {
        assertEquals(mine().size(), rv.getAdapter().getItemCount());

        click(R.id.icon_search_right);
        ((EditText) host.findViewById(R.id.et_customer_search)).setText("陈");
        runner.settle();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("陈静", ((TextView) row(rv, 0).findViewById(R.id.tv_name)).getText().toString());
        // Tapping the search icon a second time clears the search and brings back the full list.
        click(R.id.icon_search_right);
        assertEquals(mine().size(), rv.getAdapter().getItemCount());

        assertFalse(host.findViewById(R.id.customer_leavel_recycler).isShown());
        click(R.id.customer_list_filter_right_ll);
        assertTrue(host.findViewById(R.id.customer_leavel_recycler).isShown());
        // The level list is laid out with the same helper, and position 1 is the level the filter
        // then applies.
        row(host.findViewById(R.id.customer_leavel_recycler), 1).findViewById(R.id.cl_contains).performClick(); // A
        click(R.id.btn_commit_condition);
        assertFalse(host.findViewById(R.id.rl_condition_view).isShown());
        // Level A is stored as the string 1, so the expected list is built from stored customers
        // with that level.
        List<JsonObject> levelA = mine().stream().filter(c -> "1".equals(c.get("level").getAsString())).collect(Collectors.toList());
        assertEquals(levelA.size(), rv.getAdapter().getItemCount());

        row(rv, 0).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Any level-A customer may sit in the first row, so the test only checks that the opened
        // id belongs to that set.
        assertTrue(levelA.stream().anyMatch(c -> c.get("clientId").getAsString().equals(detail.getStringExtra("clientId"))));
    }
}
