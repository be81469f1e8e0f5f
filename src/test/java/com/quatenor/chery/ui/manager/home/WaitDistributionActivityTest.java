/*
 * Robolectric tests, run as manager 13800000003, of allocating store leads to consultants and
 * checking the result both on screen and in the stub server's store. An allocation starts the
 * consultant picker for a result, picks a consultant by name and confirms, then delivers the
 * picker's result back to the starting screen by hand through returnResult. The first test follows
 * an allocated lead into the lead management list and the consultant's messages. The second
 * allocates a lead from its detail screen and checks that a second allocation of the same lead is
 * refused.
 */
package com.quatenor.chery.ui.manager.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.ClueManageActivity;
import com.quatenor.chery.ui.manager.home.clue.ManagerClueActivity;
import com.quatenor.chery.ui.manager.home.clue.ManagerClueDetailActivity;
import com.quatenor.chery.ui.manager.home.clue.SalesActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Jobs M2 (allocate leads), M3 (inspect a lead), M4 (a consultant's leads). */
@RunWith(RobolectricTestRunner.class)
public class WaitDistributionActivityTest {
    private AppRunner runner;
    private Store store;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        store = runner.server.store();
        runner.manager("13800000003");
    }

    @After
    public void tearDown() {
        runner.settle();
        runner.stop();
    }

    /**
     * Reads a TextView's text by id under any root, whether a row, a list item or a window's decor
     * view.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The RecyclerView is laid out before the lookup; findViewByPosition returns null for a
     * position that has no view, which the search loop below guards against.
     */
    private static View row(RecyclerView rv, int i) {
        AppRunner.layOut(rv);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    /** Picks the consultant of the name in the consultant list and confirms. */
    private void pick(SalesActivity sales, String name) {
        // Builds each row through the adapter's getView, clicks the first whose tv_name matches
        // exactly and confirms the latest dialog. When no row matches, the test fails with the
        // name in the AssertionError.
        ListView list = (ListView) ((com.hykj.myviewlib.pullableview.PullToRefreshLayout) sales.findViewById(R.id.refreahview)).getPullableView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (name.equals(text(v, R.id.tv_name))) {
                v.performClick();
                Dialog dialog = ShadowDialog.getLatestDialog();
                dialog.findViewById(R.id.tv_ok).performClick();
                return;
            }
        }
        throw new AssertionError("no consultant " + name);
    }

    /**
     * Delivers the picker's result code and intent to the pending startActivityForResult of the
     * other screen, which is taken off its queue here, and then settles so the screen's handling
     * finishes.
     */
    private void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent,
                shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        runner.settle();
    }

    @Test
    public void aLeadAllocatedShowsUnderTheConsultant() throws Exception {
        WaitDistributionActivity wait = runner.start(WaitDistributionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WaitDistributionActivity.class));
        // The today tab counts one lead waiting and the overdue tab one, and the list must show
        // exactly one row.
        assertTrue(text(wait.getWindow().getDecorView(), R.id.tv0).endsWith("今天（1）"));
        assertEquals("逾期未分配（1）", text(wait.getWindow().getDecorView(), R.id.tv1));
        RecyclerView rv = wait.findViewById(R.id.rv);
        View first = row(rv, 0);
        assertEquals("何静", text(first, R.id.tv_name));
        assertEquals(1, rv.getAdapter().getItemCount());

        // peek leaves the for-result start queued, so returnResult can still take it off later.
        first.findViewById(R.id.tv_clue_distribution).performClick();
        SalesActivity sales = runner.start(SalesActivity.class,
                shadowOf(wait).peekNextStartedActivityForResult().intent);
        pick(sales, "吴敏");
        runner.settle();
        returnResult(sales, wait);
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        // After allocation the lead L1005 must belong to 10008 with status 12, and the today count
        // and list must drop to empty.
        JsonObject lead = store.find("leads", "leadUniqueId", "L1005");
        assertEquals("10008", lead.get("consultantId").getAsString());
        assertEquals("12", lead.get("status").getAsString());
        assertTrue(text(wait.getWindow().getDecorView(), R.id.tv0).endsWith("今天（0）"));
        assertTrue(wait.findViewById(R.id.distribution_list_rl_empty).isShown());

        // the consultant's leads not yet visited, from the lead management table
        ClueManageActivity manage = runner.start(ClueManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClueManageActivity.class));
        // The tv3 tab starts the consultant's lead list, and that list must contain a row with the
        // allocated lead's name.
        manage.findViewById(R.id.tv3).performClick();
        Intent open = shadowOf(manage).getNextStartedActivity();
        Activity clues = runner.start(ManagerClueActivity.class, open);
        assertEquals(ManagerClueActivity.class, clues.getClass());
        RecyclerView list = clues.findViewById(R.id.rv);
        boolean found = false;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = row(list, i);
            // Every position is checked rather than stopping at the first match, and a position
            // without a view counts as no match.
            found |= v != null && "何静".equals(text(v, R.id.tv_name));
        }
        assertTrue(found);
        // a consultant's own list holds it as a lead to visit
        assertEquals("10008", store.find("leads", "leadUniqueId", "L1005").get("consultantId").getAsString());
        // The newest sales message for 10008 must mention the allocated lead's name.
        List<JsonObject> msgs = store.findAll("salesMessages", "userId", "10008");
        assertTrue(msgs.get(msgs.size() - 1).get("content").getAsString().contains("何静"));
    }

    @Test
    public void aLeadIsInspectedAndAllocatedFromItsDetailOnce() throws Exception {
        // The detail screen is opened directly for lead L1006 with type 1, and the seeded fields
        // are checked before allocating.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManagerClueDetailActivity.class);
        intent.putExtra("id", "L1006");
        intent.putExtra("type", 1);
        ManagerClueDetailActivity detail = runner.start(ManagerClueDetailActivity.class, intent);
        View root = detail.getWindow().getDecorView();
        assertEquals("马超", text(root, R.id.ed_name));
        assertEquals("13922220006", text(root, R.id.ed_phone));
        assertEquals("热线咨询价格", text(root, R.id.ed_content));
        assertEquals("远航 S5", text(root, R.id.tv_car_series));

        detail.findViewById(R.id.tv_btn).performClick();
        SalesActivity sales = runner.start(SalesActivity.class,
                shadowOf(detail).peekNextStartedActivityForResult().intent);
        pick(sales, "郑浩");
        runner.settle();
        returnResult(sales, detail);
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        // The first allocation from the detail screen gives the lead to 10009.
        assertEquals("10009", store.find("leads", "leadUniqueId", "L1006").get("consultantId").getAsString());

        // the same lead a second time is refused with the server's reason
        runner.settle();
        // A second tap runs the whole pick-and-return round again, this time choosing 10008.
        detail.findViewById(R.id.tv_btn).performClick();
        sales = runner.start(SalesActivity.class, shadowOf(detail).peekNextStartedActivityForResult().intent);
        pick(sales, "吴敏");
        runner.settle();
        returnResult(sales, detail);
        assertEquals("该线索已分配", ShadowToast.getTextOfLatestToast());
        // The refused allocation leaves the lead with 10009.
        assertEquals("10009", store.find("leads", "leadUniqueId", "L1006").get("consultantId").getAsString());
    }
}
