/*
 * Tests for the public lead pool screen, where a consultant grabs an unassigned lead. The list is
 * loaded when the screen starts. A grab sends the first row's lead to the server store, then the
 * test checks both the store and the list. The second test changes the stored lead after the list
 * has loaded, so the screen still offers a lead that is no longer free.
 */
package com.quatenor.chery.ui.activity.home.task.clue;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PudlicCluePoolTest {
    private AppRunner runner;
    private PudlicCluePool pool;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.signIn("13800000008", "xiaoshouguweng");
        pool = runner.start(PudlicCluePool.class, new Intent(RuntimeEnvironment.getApplication(), PudlicCluePool.class));
        // Kept so both helpers and assertions read the same list the activity filled on start.
        rv = pool.findViewById(R.id.rv);
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /**
     * Lays the list out by hand first. Without a layout pass, findViewHolderForAdapterPosition
     * returns null and reading itemView would throw.
     */
    private View first() {
        AppRunner.layOut(rv);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    private void grabFirst() {
        // Each grab uses the first row, which is why the tests depend on the pool holding the
        // seeded lead at position 0.
        first().findViewById(R.id.tv_ok).performClick();
        runner.settle();
    }

    /** A grabbed lead leaves the pool and joins my leads to visit. */
    @Test
    public void grabbedLeadLeavesThePool() {
        // With a single pool entry, position 0 is known to be this lead, and the name check next
        // relies on that.
        assertEquals(1, rv.getAdapter().getItemCount()); // L1003
        JsonObject lead = runner.server.store().find("leads", "leadUniqueId", "L1003");
        assertEquals(lead.get("clientName").getAsString(), ((TextView) first().findViewById(R.id.tv_name)).getText().toString());
        grabFirst();
        JsonObject l = runner.server.store().find("leads", "leadUniqueId", "L1003");
        assertEquals("10008", l.get("consultantId").getAsString());
        assertEquals("12", l.get("status").getAsString());
        // The grabbed row is removed from the adapter, and the empty-list toast follows from the
        // count reaching zero.
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals("当前没有任何线索", ShadowToast.getTextOfLatestToast());
    }

    /** A lead another consultant grabbed first is refused. */
    @Test
    public void leadGrabbedByAnotherIsRefused() {
        JsonObject l = runner.server.store().find("leads", "leadUniqueId", "L1003");
        // Changing the object returned by find changes what the server sees. The screen keeps its
        // already loaded row while the store now marks the lead as taken.
        l.addProperty("status", "12");
        l.addProperty("consultantId", "10009");
        grabFirst();
        assertEquals("该线索已被抢走", ShadowToast.getTextOfLatestToast());
        // The same object is read again to show that the refused grab left the other consultant as
        // owner.
        assertEquals("10009", l.get("consultantId").getAsString());
    }
}
