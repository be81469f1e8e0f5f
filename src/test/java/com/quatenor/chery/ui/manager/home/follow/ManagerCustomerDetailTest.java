/*
 * Drives the manager's client detail screen and the other manager follow-up screens under
 * Robolectric against the stub server, and checks both what the screens show and what the server's
 * Store holds afterwards. setUp builds an AppRunner, keeps its server's store and calls
 * runner.manager with a phone number before any screen starts. Each test then starts activities
 * through runner.start, clicks views, calls runner.settle before reading results, and checks
 * toasts, views, started intents or store rows. tearDown settles and stops the runner. The static
 * helpers text and texts read TextView contents, and row lays out a RecyclerView before fetching
 * one of its rows.
 */
package com.quatenor.chery.ui.manager.home.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.SendSmsActivity;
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

/** Jobs M6 (follow-up monitoring), M7 (act on a client) and M8 (annotate a follow-up). */
@RunWith(RobolectricTestRunner.class)
public class ManagerCustomerDetailTest {
    private AppRunner runner;
    /**
     * The stub server's data. Tests read it to check what the screens wrote and, in the paging
     * test, add rows to it before a screen starts.
     */
    private Store store;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        store = runner.server.store();
        // Runs before any screen starts, so every test opens its screens with this account already
        // set up.
        runner.manager("13800000003");
    }

    @After
    public void tearDown() {
        runner.settle();
        runner.stop();
    }

    /**
     * Throws NullPointerException when no view with this id exists below v, and ClassCastException
     * when the view is not a TextView.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The client id goes in the extra "id". runner.start returns the started screen typed as
     * ManagerCustomerDetail.
     */
    private ManagerCustomerDetail detail(String clientId) {
        Intent intent = new Intent(app, ManagerCustomerDetail.class);
        intent.putExtra("id", clientId);
        return runner.start(ManagerCustomerDetail.class, intent);
    }

    /**
     * The layout pass comes first because a RecyclerView that has not been laid out has no child
     * views, so findViewByPosition would return null. It also returns null for a position that is
     * not on screen.
     */
    private static View row(RecyclerView rv, int i) {
        AppRunner.layOut(rv);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    @Test
    public void aNoteALevelAndATransferAreStoredAndShown() throws Exception {
        ManagerCustomerDetail detail = detail("C1001");
        View root = detail.getWindow().getDecorView();
        assertEquals("刘洋", text(root, R.id.tv_name));
        assertEquals("吴敏", text(root, R.id.tv_saleName));
        assertEquals("芜湖市", text(root, R.id.tv_city));

        // the note: an empty one is refused with the screen's message
        detail.findViewById(R.id.lay1).performClick();
        // The click starts the note screen for a result. The test takes that intent and starts
        // PiZhuActivity itself, so the note screen's result is not routed back to detail;
        // runner.back brings detail back later.
        Activity note = runner.start(PiZhuActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        note.findViewById(R.id.btn).performClick();
        // The empty check answers at once, before any settle, so no request is needed to refuse an
        // empty note.
        assertEquals("请输入批注内容", ShadowToast.getTextOfLatestToast());
        runner.settle();
        ((EditText) note.findViewById(R.id.ed_content)).setText("本周内再约一次试驾");
        note.findViewById(R.id.btn).performClick();
        runner.settle();
        assertEquals("批注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(note.isFinishing());
        // The new note is taken to be the last follow row stored for C1001. Its theme "4" is the
        // one the detail screen later shows as 经理批注.
        List<JsonObject> follows = store.findAll("follows", "clientId", "C1001");
        JsonObject last = follows.get(follows.size() - 1);
        assertEquals("4", last.get("theme").getAsString());
        assertEquals("本周内再约一次试驾", last.get("content").getAsString());
        // root is still detail's decor view, so the two checks below show that returning to detail
        // reloads its latest follow-up.
        runner.back(detail);
        assertEquals("经理批注", text(root, R.id.tv_theme));
        assertEquals("本周内再约一次试驾", text(root, R.id.tv_content));

        // the level: H
        detail.findViewById(R.id.lay2).performClick();
        PopupWindow levels = shadowOf(app).getLatestPopupWindow();
        // Choosing tv_5 and confirming stores level "0" for C1001. The option labelled H is
        // therefore kept on the server as code 0.
        levels.getContentView().findViewById(R.id.tv_5).performClick();
        levels.getContentView().findViewById(R.id.tv_ok).performClick();
        runner.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", store.find("customers", "clientId", "C1001").get("level").getAsString());

        // the transfer to another consultant, shown when the client is opened again
        ManagerCustomerDetail again = detail("C1001");
        again.findViewById(R.id.lay3).performClick();
        SalesActivity sales = runner.start(SalesActivity.class, shadowOf(again).getNextStartedActivityForResult().intent);
        ListView list = (ListView) ((com.hykj.myviewlib.pullableview.PullToRefreshLayout) sales.findViewById(R.id.refreahview)).getPullableView();
        // Each row is built with getView and a null convert view. The row whose name is 郑浩 is
        // clicked, and tv_ok on the dialog that click opens confirms it. There is no break, so
        // every row with that name would be clicked.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            if ("郑浩".equals(text(v, R.id.tv_name))) {
                v.performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
            }
        }
        runner.settle();
        // sales was started by the test rather than by again, so its result is handed to again
        // here with the code and intent sales set. That delivery is what triggers the transfer
        // request and its toast.
        shadowOf(again).receiveResult(new Intent(app, SalesActivity.class), shadowOf(sales).getResultCode(), shadowOf(sales).getResultIntent());
        runner.settle();
        assertEquals("转移成功", ShadowToast.getTextOfLatestToast());
        JsonObject client = store.find("customers", "clientId", "C1001");
        // 郑浩 is consultant 10009. The transfer moves both the customer and its task TK1001 to him.
        assertEquals("10009", client.get("consultantId").getAsString());
        assertEquals("10009", store.find("tasks", "id", "TK1001").get("consultantId").getAsString());
        assertEquals("郑浩", text(detail("C1001").getWindow().getDecorView(), R.id.tv_saleName));
    }

    @Test
    public void theSmsScreenGetsTheClientsPhoneAndName() {
        ManagerCustomerDetail detail = detail("C1002");
        // A SIM operator and the phone and SMS permissions are set before the click, so the click
        // gets as far as starting the SMS screen.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.SEND_SMS);
        detail.findViewById(R.id.iv_send).performClick();
        runner.settle();
        Intent sms = shadowOf(detail).getNextStartedActivity();
        // Other started intents, such as permission requests, are skipped until the one for
        // SendSmsActivity. If there is none, sms ends up null and the next line throws.
        while (sms != null && (sms.getComponent() == null || !SendSmsActivity.class.getName().equals(sms.getComponent().getClassName()))) {
            sms = shadowOf(detail).getNextStartedActivity();
        }
        assertEquals("13911110002", sms.getStringExtra("phone"));
        assertEquals("陈静", sms.getStringExtra("name"));
    }

    @Test
    public void theCallDialsTheClientsPhoneAlone() {
        ManagerCustomerDetail detail = detail("C1002"); // a client with a car intent
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.iv_phone).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        // Other started intents are skipped until one with ACTION_CALL appears.
        while (call != null && !Intent.ACTION_CALL.equals(call.getAction())) {
            call = shadowOf(detail).getNextStartedActivity();
        }
        // The call's data is a tel: URI holding only the client's number.
        assertEquals("tel:13911110002", call.getDataString());
    }

    @Test
    public void followUpWorkOfTheConsultantsAndItsCustomers() throws Exception {
        FollowManagerActivity follow = runner.start(FollowManagerActivity.class, new Intent(app, FollowManagerActivity.class));
        RecyclerView rv = follow.findViewById(R.id.recycler_view);
        // 吴敏 has TK1002 planned today, 郑浩 TK1005; the last row is the total
        View first = row(rv, 0);
        assertEquals("吴敏", text(first, R.id.tv1));
        // tv3 is the count of follow-ups planned today. The total row adds the two consultants: 1
        // + 1 = 2.
        assertEquals("1", text(first, R.id.tv3));
        View total = row(rv, 2);
        assertEquals("合计", text(total, R.id.tv1));
        assertEquals("2", text(total, R.id.tv3));

        // 郑浩's customer 吴刚 asked for a defeat today
        assertEquals("1", text(row(rv, 1), R.id.tv5));

        // A tap on a consultant's planned count opens the list of that consultant's customers, and
        // runner.follow returns the screen it started.
        first.findViewById(R.id.tv3).performClick();
        Activity clients = runner.follow();
        assertEquals(ManagerFollowCustomerListActivity.class, clients.getClass());
        View client = row((RecyclerView) clients.findViewById(R.id.manager_follow_rv), 0);
        // All texts in the row, depth first, so the check does not depend on which view shows the
        // name or the date.
        List<String> shown = texts(client);
        assertTrue(shown.toString(), shown.contains("陈静"));
        long lastFollow = runner.server.store().find("follows", "id", "F1003").get("createAt").getAsLong();
        // The last follow-up date is shown as "-- " followed by F1003's createAt in yyyy-MM-dd,
        // formatted in the default time zone.
        assertTrue(shown.toString(), shown.contains("-- " + new java.text.SimpleDateFormat("yyyy-MM-dd").format(lastFollow)));
        // a tap on the row opens the customer
        assertEquals(com.quatenor.chery.ui.activity.CustomerDetailActivity.class, runner.tap(client).getClass());
    }

    @Test
    public void theOtherManagerScreensRunByIntent() throws Exception {
        // a consultant's planned follow-ups per day: 吴敏's open one of today
        Intent history = new Intent(app, FollowHistoryData.class);
        history.putExtra("consultantId", "10008");
        Activity data = runner.start(FollowHistoryData.class, history);
        RecyclerView rv = data.findViewById(R.id.rv);
        // Only a lower bound is checked, since the fixtures give 吴敏 at least three days of planned
        // follow-ups.
        assertTrue(rv.getAdapter().getItemCount() >= 3);
        assertEquals("历史数据", text(data.getWindow().getDecorView(), R.id.title_name));

        Activity visited = runner.start(VisitCustomer.class, new Intent(app, VisitCustomer.class));
        ListView visits = (ListView) ((com.hykj.myviewlib.pullableview.PullToRefreshLayout) visited.findViewById(R.id.refreahview)).getPullableView();
        assertEquals(3, visits.getAdapter().getCount());

        Activity customers = runner.start(com.quatenor.chery.ui.manager.three.ManagerCustomer.class,
                new Intent(app, com.quatenor.chery.ui.manager.three.ManagerCustomer.class));
        assertEquals(3, ((ListView) ((com.hykj.myviewlib.pullableview.PullToRefreshLayout) customers.findViewById(R.id.refreahview))
                .getPullableView()).getAdapter().getCount());

        Activity deals = runner.start(com.quatenor.chery.ui.manager.home.order.OrderDeal.class,
                new Intent(app, com.quatenor.chery.ui.manager.home.order.OrderDeal.class));
        assertEquals("成交明细", text(deals.getWindow().getDecorView(), R.id.title_name));
        // No assertion follows. The test fails here only if starting the screen without extras
        // throws.
        runner.start(com.quatenor.chery.ui.manager.home.order.OrderDealDetail.class,
                new Intent(app, com.quatenor.chery.ui.manager.home.order.OrderDealDetail.class));
        Activity photos = runner.start(com.quatenor.chery.ui.manager.home.drive.PhotoManager.class,
                new Intent(app, com.quatenor.chery.ui.manager.home.drive.PhotoManager.class));
        assertEquals("照片留底", text(photos.getWindow().getDecorView(), R.id.title_name));

        Activity defeat = runner.start(com.quatenor.chery.ui.manager.home.defeat.OrderDefault.class,
                new Intent(app, com.quatenor.chery.ui.manager.home.defeat.OrderDefault.class));
        defeat.findViewById(R.id.lay2).performClick();
        // Clicking lay2 on the defeat screen opens a popup whose list holds four choices.
        assertEquals(4, ((ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void theNextPageOfHistoryDataAddsOnlyItsOwnRows() throws Exception {
        // Each added task is a done task of 吴敏 on a day of its own, far back in the past. Together
        // with the fixtures, this gives the history more days than one page holds.
        for (int i = 0; i < 12; i++) { // done follow-ups of 吴敏 on twelve more days
            JsonObject t = new JsonObject();
            t.addProperty("id", "TK90" + i);
            t.addProperty("consultantId", "10008");
            // 86400000 ms is one day, so i = 0 gives 400 days ago and i = 11 gives 411 days ago.
            t.addProperty("planTime", System.currentTimeMillis() - (400 + i) * 86400000L);
            t.addProperty("status", "done");
            store.table("tasks").add(t);
        }
        FollowHistoryData data = runner.start(FollowHistoryData.class, new Intent(app, FollowHistoryData.class).putExtra("consultantId", "10008"));
        RecyclerView.Adapter<?> adapter = ((RecyclerView) data.findViewById(R.id.rv)).getAdapter();
        // The first page holds ten rows.
        assertEquals(10, adapter.getItemCount());
        ((com.quatenor.chery.adapter.dao.OnLoadMore) org.robolectric.util.ReflectionHelpers.getField(adapter, "mLoadMoreListener")).onLoadMore(10);
        runner.settle();
        // After the second page the row count equals the screen's total, so the next page added
        // only the rows not already shown, with none of the first ten repeated.
        assertEquals(data.total, adapter.getItemCount());
    }

    /**
     * Collects texts in pre-order: a view's own text comes before its children's. Buttons and
     * EditTexts count because they are TextViews.
     */
    static List<String> texts(View v) {
        List<String> out = new java.util.ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
