/*
 * Robolectric tests, run as manager 13800000003, of reviewing customers' defeat applications and
 * of rejecting an already confirmed defeat. The first test approves application DA1001 from the
 * review list, after checking that a rejection without an opinion is refused and that a voice note
 * adds no text. It then checks the customer, the application and the refreshed list. The second
 * opens customer C1005's defeat record, rejects it and assigns the customer to another consultant
 * from a popup. Results are read back from the stub server's store after each settle.
 */
package com.quatenor.chery.ui.manager.home.defeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.manager.home.follow.ManagerCustomerDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Jobs M5 (review defeat applications) and M9 (a defeat record: reject and re-assign). */
@RunWith(RobolectricTestRunner.class)
public class DefeatActivityTest {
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

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView rv, int i) {
        AppRunner.layOut(rv);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    @Test
    public void aDefeatApplicationIsApproved() throws Exception {
        DefeatActivity list = runner.start(DefeatActivity.class, new Intent(RuntimeEnvironment.getApplication(), DefeatActivity.class));
        View root = list.getWindow().getDecorView();
        // The list header counts one application to review and one overdue, and the first row
        // shows the seeded application's customer, consultant, type and reason.
        assertEquals("潜客战败审核（1）", text(root, R.id.tv1));
        assertEquals("逾期未审核（1）", text(root, R.id.tv2));
        RecyclerView rv = list.findViewById(R.id.rv);
        View first = row(rv, 0);
        assertEquals("吴刚", text(first, R.id.defeat_tv_name));
        assertEquals("顾问：郑浩", text(first, R.id.defeat_tv_adviser_name));
        assertEquals("同品牌购车", text(first, R.id.defeat_tv_content_fail_type));
        assertEquals("价格原因", text(first, R.id.defeat_tv_content_fail_reason));
        // a tap on the row opens the customer
        assertEquals(com.quatenor.chery.ui.activity.CustomerDetailActivity.class, runner.tap(first).getClass());

        // The review button on the row starts the review screen, unlike the row tap checked above.
        first.findViewById(R.id.defeat_iv_review).performClick();
        Activity review = runner.follow();
        assertEquals(DefeatReviewActivity.class, review.getClass());
        // a rejection needs an opinion
        review.findViewById(R.id.defeat_review_tv_reject).performClick();
        assertEquals("请输入审核意见！", ShadowToast.getTextOfLatestToast());
        runner.settle();

        // a voice note: the speech service is out of reach, so it fetches a token and adds nothing
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        View voice = review.findViewById(R.id.btn_voice);
        // A press of 900 ms is simulated, with settle after both the press and the release so the
        // token request and the recogniser's handling run.
        long t = android.os.SystemClock.uptimeMillis();
        voice.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        runner.settle();
        voice.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 900, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        runner.settle();
        // A speech token must now be stored while the opinion field stays empty.
        assertFalse(com.quatenor.chery.util.MySharedPreference.get("speech_token", "").isEmpty());
        assertEquals("", ((EditText) review.findViewById(R.id.defeat_review_et_content)).getText().toString());

        ((EditText) review.findViewById(R.id.defeat_review_et_content)).setText("客户已在他店购车，同意");
        // Approval asks for confirmation in a dialog, and its OK button is what sends the review.
        review.findViewById(R.id.defeat_review_tv_success).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        runner.settle();
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        assertTrue(review.isFinishing());
        // Approval must set the customer's status and level to 5 and the application's status to
        // 3, with the typed opinion saved as verify.
        JsonObject client = store.find("customers", "clientId", "C1006");
        assertEquals("5", client.get("status").getAsString());
        assertEquals("5", client.get("level").getAsString());
        JsonObject apply = store.find("defeatApplies", "applyId", "DA1001");
        assertEquals("3", apply.get("status").getAsString());
        assertEquals("客户已在他店购车，同意", apply.get("verify").getAsString());

        // On return the list must reload to a zero count and show its empty view.
        runner.back(list);
        assertEquals("潜客战败审核（0）", text(root, R.id.tv1));
        assertTrue(list.findViewById(R.id.manager_defeat_list_rl_empty).isShown());
    }

    @Test
    public void aConfirmedDefeatIsRejectedAndReassigned() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManagerCustomerDetail.class);
        intent.putExtra("id", "C1005");
        ManagerCustomerDetail detail = runner.start(ManagerCustomerDetail.class, intent);
        assertEquals("周杰", text(detail.getWindow().getDecorView(), R.id.tv_name));
        // lay4 on the customer detail opens the defeat record for that customer.
        detail.findViewById(R.id.lay4).performClick();
        runner.settle();
        Activity record = runner.follow();
        assertEquals(CustomerDefaultActivity.class, record.getClass());
        View root = record.getWindow().getDecorView();
        assertEquals("周杰", text(root, R.id.tv_name));
        assertEquals("资金不足", text(root, R.id.tv_defeatReason));
        assertEquals("放弃购车", text(root, R.id.tv_defeatType));
        assertEquals("吴敏", text(root, R.id.tv_name2));
        // a confirmed defeat can only be rejected
        assertTrue(record.findViewById(R.id.lay_bottom).isShown());
        assertFalse(record.findViewById(R.id.lay1).isShown());

        // Tapping reject sets application DA1003 to status 4 before any consultant is chosen, and
        // then shows the consultant popup.
        record.findViewById(R.id.lay2).performClick();
        runner.settle();
        assertEquals("4", store.find("defeatApplies", "applyId", "DA1003").get("status").getAsString());
        PopupWindow pick = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView consultants = pick.getContentView().findViewById(R.id.listview);
        // The loop does not stop at the first match, so every row whose text matches gets clicked.
        for (int i = 0; i < consultants.getAdapter().getCount(); i++) {
            View v = consultants.getAdapter().getView(i, null, consultants);
            if ("郑浩".equals(text(v, R.id.tv))) {
                v.performClick();
            }
        }
        // Confirming in the popup completes the rejection with the chosen consultant.
        pick.getContentView().findViewById(R.id.tv_ok).performClick();
        runner.settle();
        assertEquals("驳回成功", ShadowToast.getTextOfLatestToast());
        // The customer moves to consultant 10009, with that consultant's name copied onto the
        // record and status and level reset to 1.
        JsonObject client = store.find("customers", "clientId", "C1005");
        assertEquals("10009", client.get("consultantId").getAsString());
        assertEquals("郑浩", client.get("consultantName").getAsString());
        assertEquals("1", client.get("status").getAsString());
        assertEquals("1", client.get("level").getAsString());
    }
}
