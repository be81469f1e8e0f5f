/*
 * Signs in as the manager and opens C1001's detail in setUp, then drives the bar's transfer and
 * annotate items. The shadow activity records a start-for-result instead of launching it. The
 * tests therefore start the picked screen themselves with the recorded intent. For the transfer,
 * the picker's result code and data are handed back to the detail through receiveResult so the
 * detail can act on the choice.
 */
package com.quatenor.chery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.hykj.myviewlib.pullableview.PullToRefreshLayout;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.manager.home.clue.SalesActivity;
import com.quatenor.chery.ui.manager.home.follow.PiZhuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The manager's bar of the customer detail: transfer to another consultant, and annotate. */
@RunWith(RobolectricTestRunner.class)
public class CustomerManagerBarTest {
    private AppRunner runner;
    /**
     * Opened once per test in setUp; both tests act on this same screen.
     */
    private CustomerDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.signIn("13800000003", "xiaoshoujingli");
        detail = runner.start(CustomerDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CustomerDetailActivity.class).putExtra("clientId", "C1001"));
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** Picking a consultant moves the customer, with its open tasks, to him; picking its own consultant is refused. */
    @Test
    public void transferToAnotherConsultant() {
        // The first pick is the customer's current consultant and is refused. The second moves the
        // customer and its open task TK1001 to consultant 10009.
        transferTo("吴敏");
        assertEquals("该客户已是此顾问的客户", ShadowToast.getTextOfLatestToast());
        transferTo("郑浩");
        assertEquals("转移成功", ShadowToast.getTextOfLatestToast());
        JsonObject c = runner.server.store().find("customers", "clientId", "C1001");
        assertEquals("10009", c.get("consultantId").getAsString());
        assertEquals("10009", runner.server.store().find("tasks", "id", "TK1001").get("consultantId").getAsString());
    }

    private void transferTo(String name) {
        detail.findViewById(R.id.rl_customer_manager_left).performClick();
        runner.settle();
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        SalesActivity sales = runner.start(SalesActivity.class, pick.intent);
        ListView list = (ListView) ((PullToRefreshLayout) sales.findViewById(R.id.refreahview)).getPullableView();
        // Rows are built straight from the adapter with no convert view, so the search does not
        // depend on the list being laid out. Every row whose name matches is clicked.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((android.widget.TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                row.performClick();
            }
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Without this hand-off the detail never learns the pick, and no transfer request is sent.
        shadowOf(detail).receiveResult(pick.intent, shadowOf(sales).getResultCode(), shadowOf(sales).getResultIntent());
        runner.settle();
    }

    /** The annotation is kept as the manager's note on the customer and shows in the follow-up records. */
    @Test
    public void annotateTheCustomer() {
        detail.findViewById(R.id.rl_customer_manager_right).performClick();
        runner.settle();
        // The note screen is started from the intent the detail recorded for a result.
        PiZhuActivity note = runner.start(PiZhuActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        ((EditText) note.findViewById(R.id.ed_content)).setText("下周二前约试驾");
        note.findViewById(R.id.btn).performClick();
        runner.settle();
        assertEquals("批注成功", ShadowToast.getTextOfLatestToast());
        // The note must land among the customer's follow records with theme 4.
        assertTrue(runner.server.store().findAll("follows", "clientId", "C1001").stream()
                .anyMatch(f -> "下周二前约试驾".equals(f.get("content").getAsString()) && f.get("theme").getAsInt() == 4));
    }
}
