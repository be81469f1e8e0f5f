/*
 * Robolectric test that signs in with a manager account and opens the follow history screen for
 * consultant 10008, passing that consultant's details as intent extras. It then checks both of the
 * screen's fragments against the stub server's store. The follow-up list must hold one row per
 * distinct local day among that consultant's follows. After the second tab is tapped, the order
 * list must hold one row per salesOrders record of the consultant, and its empty placeholder must
 * be gone.
 */
package com.quatenor.chery.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.manager.three.FollowHistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One consultant's history for the manager: the follow-ups by day, then the orders. */
@RunWith(RobolectricTestRunner.class)
public class ManagerFollowFragmentTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        // A new AppRunner is built before every test, and its store is what the expected counts
        // are read from, so the sign-in has to happen here before any screen starts.
        runner = new AppRunner();
        runner.signIn("13800000003", "xiaoshoujingli");
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /**
     * Both fragments expose their list under the same RecyclerView id, so one lookup serves the
     * follow and order tabs; getView() is null until the fragment's view exists.
     */
    private static RecyclerView list(androidx.fragment.app.Fragment f) {
        return f.getView().findViewById(R.id.fg_follow_rv);
    }

    @Test
    public void consultantsFollowUpsThenOrders() {
        FollowHistoryActivity a = runner.start(FollowHistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), FollowHistoryActivity.class)
                .putExtra("id", "10008").putExtra("name", "吴敏").putExtra("num", "1").putExtra("phone", "13800000008").putExtra("image", ""));
        // Expected rows are distinct calendar dates in the JVM default zone, so follows at 23:50
        // and 00:10 count as two days; follows with a missing or empty clientId are left out of
        // the count.
        long days = runner.server.store().findAll("follows", "consultantId", "10008").stream()
                .filter(f -> f.has("clientId") && !f.get("clientId").getAsString().isEmpty())
                .map(f -> java.time.Instant.ofEpochMilli(f.get("createAt").getAsLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDate())
                .distinct().count();
        // findFirst().get() throws NoSuchElementException when no ManagerFollowFragment is
        // attached, which fails the test before the count check.
        ManagerFollowFragment follows = (ManagerFollowFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ManagerFollowFragment).findFirst().get();
        assertEquals(days, list(follows).getAdapter().getItemCount());

        a.findViewById(R.id.lay2).performClick();
        runner.settle();
        ManagerOrderFragment orders = (ManagerOrderFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ManagerOrderFragment).findFirst().get();
        // The seeded salesOrders rows for 10008 are counted with no date or status filter, so
        // every order of the consultant is expected in the list.
        long mine = runner.server.store().findAll("salesOrders", "consultantId", "10008").size();
        assertEquals(mine, list(orders).getAdapter().getItemCount());
        // Together with the count above, this checks that the placeholder is hidden when the order
        // list has rows.
        assertEquals(View.GONE, orders.getView().findViewById(R.id.fg_manager_follow_list_empty_rl).getVisibility());
    }
}
