/*
 * Opens RelatedCustomerActivity for consultant 10008. It checks that the list shows that
 * consultant's customers and narrows as the search text changes. Linking a row finishes the
 * activity with RESULT_OK and a "json" extra whose "result" object holds the customer.
 */
package com.quatenor.chery.ui.activity.home.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RelatedCustomerActivityTest {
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

    /**
     * Lays the list out first so the holder at that position exists.
     */
    private static View row(RecyclerView rv, int position) {
        AppRunner.layOut(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The search finds my customer by name; linking returns the customer's record to the form. */
    @Test
    public void searchAndLinkAnExistingCustomer() throws Exception {
        RelatedCustomerActivity a = runner.start(RelatedCustomerActivity.class, new Intent(RuntimeEnvironment.getApplication(), RelatedCustomerActivity.class));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // The expected count comes from the store, so it follows the seed data instead of a fixed
        // number.
        long mine = runner.server.store().findAll("customers", "consultantId", "10008").size();
        assertEquals(mine, rv.getAdapter().getItemCount());

        // The search icon reveals the search field.
        a.findViewById(R.id.icon_search_right).performClick();
        ((EditText) a.findViewById(R.id.et_customer_search)).setText("刘");
        // Settles after each text change so the filtered list is in place before it is counted.
        runner.settle();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("刘洋", ((TextView) row(rv, 0).findViewById(R.id.tv_name)).getText().toString());

        ((EditText) a.findViewById(R.id.et_customer_search)).setText("孙丽"); // 郑浩's customer
        runner.settle();
        // A customer of another consultant is not found, so the empty view shows.
        assertEquals(View.VISIBLE, a.findViewById(R.id.related_customer_list_rl_empty).getVisibility());

        ((EditText) a.findViewById(R.id.et_customer_search)).setText("13911110001");
        runner.settle();
        // Searching by phone leaves one row; its tv_guanlian links it.
        row(rv, 0).findViewById(R.id.tv_guanlian).performClick();
        runner.settle();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The extra is a JSON string, and the customer sits under its "result" key.
        JSONObject json = new JSONObject(shadowOf(a).getResultIntent().getStringExtra("json")).getJSONObject("result");
        assertEquals("C1001", json.getString("clientId"));
        assertEquals("刘洋", json.getString("name"));
    }
}
