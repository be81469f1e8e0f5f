/*
 * Robolectric tests of the manager's daily order report, run while signed in as the store manager.
 * setUp adds fourteen orders, all created now, to the server's salesOrders table. The tests read
 * the activity's private row list and adapter through ReflectionHelpers and call the adapter's
 * load-more listener directly with the current row count. row() flattens each row into its name,
 * new orders, refunds, order rate, deliveries and delivery rate, so a whole row is compared as a
 * single string.
 */
package com.quatenor.chery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.dao.OnLoadMore;
import com.quatenor.chery.managerbean.ManagerOrderFormBean;
import com.quatenor.chery.ui.activity.home.task.OrderListActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Today's new orders, refunds and deliveries per consultant, counted from the orders; load more asks for the next page. */
@RunWith(RobolectricTestRunner.class)
public class OrderManagerActivityTest {
    private AppRunner runner;
    private Application app;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        app = RuntimeEnvironment.getApplication();
        runner.signIn("13800000003", "xiaoshoujingli");
        // A single timestamp keeps the created, refunded and delivered times on the same day; an
        // argument of 0 leaves that event out of the counts below.
        long now = System.currentTimeMillis();
        order("9101", "10008", "吴敏", -2, now, now, 0);
        order("9102", "10008", "吴敏", 5, now, 0, now);
        order("9103", "10008", "吴敏", 0, now, 0, 0); // not paid: not a new order yet
        for (int i = 1; i <= 11; i++) {
            // Eleven more consultants get one status-2 order each, with ids 921 to 9211 and
            // consultant ids 20001 to 200011. Together with 吴敏 that makes twelve consultants, more
            // than one page of ten.
            order("92" + i, "2000" + i, "顾问" + i, 2, now, 0, 0);
        }
    }

    @After
    public void tearDown() {
        runner.settle();
        runner.stop();
    }

    /**
     * Appends directly to the server store's table, so the orders must be added before the
     * activity is started.
     */
    private void order(String id, String consultantId, String name, int status, long createAt, long refundAt, long deliveredAt) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("status", status);
        o.addProperty("consultantId", consultantId);
        o.addProperty("consultantName", name);
        o.addProperty("dealerId", "ORG-SHOP-WH1");
        o.addProperty("skuId", "101");
        o.addProperty("createAt", createAt);
        o.addProperty("refundAt", refundAt);
        o.addProperty("deliveryFinishTime", deliveredAt);
        runner.server.store().table("salesOrders").add(o);
    }

    private static String row(ManagerOrderFormBean b) {
        return b.getConsultantName() + " " + b.getNewOrderNum() + "/" + b.getBackOrderNum() + "/" + b.getOrderRate()
                + "/" + b.getNewDeliveryCar() + "/" + b.getDeliveryRate();
    }

    /**
     * Measures and lays out the list at 1080 by 120 pixels, a window too short for a full page, so
     * only a few rows are in view.
     */
    private static void shortWindow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 120);
    }

    @Test
    public void todaysFiguresPerConsultantAreCountedAndLoadMoreAppendsTheNextPage() {
        OrderManagerActivity manager = runner.start(OrderManagerActivity.class, new Intent(app, OrderManagerActivity.class));
        // This is the activity's own list object, which grows in place; that is why settleUntil
        // can watch its size.
        List<ManagerOrderFormBean> rows = ReflectionHelpers.getField(manager, "mList");
        runner.settleUntil(() -> rows.size() == 11);
        assertEquals(11, rows.size()); // a page of ten consultants and the total
        // For 吴敏, orders 9101 and 9102 count as new but 9103 (status 0) does not; 9101 is refunded
        // and 9102 delivered. The rate 15 matches 2/13 ≈ 15.4 % rounded, and 50 matches 1 delivery
        // out of 2 new orders.
        assertEquals("吴敏 2/1/15/1/50", row(rows.get(0)));
        assertEquals("顾问1 1/0/8/0/0", row(rows.get(1)));
        // The total row holds 13 new orders, 1 refund and 1 delivery across all consultants, and
        // its delivery rate 8 matches 1/13 ≈ 7.7 % rounded.
        assertEquals("合计 13/1/100/1/8", row(rows.get(10)));

        RecyclerView list = manager.findViewById(R.id.recycler_view);
        list.scrollToPosition(9); // scrolled down to the end of the page in a short window
        shortWindow(list);
        Object adapter = ReflectionHelpers.getField(manager, "orderManagerAdapter");
        ((OnLoadMore) ReflectionHelpers.getField(adapter, "mLoadMoreListener")).onLoadMore(rows.size());
        // The second page brings 顾问10, 顾问11 and a total. 11 + 3 would give 14 rows, so the first
        // page's total is dropped and the new total ends the list.
        runner.settleUntil(() -> rows.size() == 13);
        shortWindow(list); // the next page keeps the list where it was
        // A first visible position above 0 shows that the append did not send the list back to the
        // top.
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        assertEquals(13, rows.size());
        assertEquals("顾问10 1/0/8/0/0", row(rows.get(10)));
        assertEquals("顾问11 1/0/8/0/0", row(rows.get(11)));
        assertEquals("合计 13/1/100/1/8", row(rows.get(12)));

        // Tapping the refund count in 吴敏's row opens the order list filtered to that consultant.
        AppRunner.tapRow(manager.findViewById(R.id.recycler_view), 0, R.id.tv3);
        Intent refunds = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), refunds.getComponent().getClassName());
        assertEquals("10008", refunds.getStringExtra("consultantId"));
        // The status and the time dimension are passed as string extras, not as ints.
        assertEquals("-2", refunds.getStringExtra("orderStatus"));
        assertEquals("date", refunds.getStringExtra("timeDimension"));
    }

    @Test
    public void aPagePastTheEndKeepsTheRowsAndTheirTotal() {
        OrderManagerActivity manager = runner.start(OrderManagerActivity.class, new Intent(app, OrderManagerActivity.class));
        List<ManagerOrderFormBean> rows = ReflectionHelpers.getField(manager, "mList");
        runner.settleUntil(() -> rows.size() == 11);
        // The adapter and its listener are looked up fresh on each pass through the loop.
        for (int i = 0; i < 2; i++) { // the second load more gets a page with the total alone
            ((OnLoadMore) ReflectionHelpers.getField(ReflectionHelpers.getField(manager, "orderManagerAdapter"), "mLoadMoreListener")).onLoadMore(rows.size());
            runner.settle();
        }
        // The page past the end leaves the rows and their total in place, and the empty view stays
        // hidden.
        assertEquals(13, rows.size());
        assertEquals("合计 13/1/100/1/8", row(rows.get(12)));
        assertEquals(View.GONE, manager.findViewById(R.id.empty_view).getVisibility());
    }
}
