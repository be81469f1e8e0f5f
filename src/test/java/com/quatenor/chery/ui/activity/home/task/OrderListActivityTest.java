/*
 * Seeds two orders for consultant 10008 beside the store's own order 9001, opens OrderListActivity
 * with filter extras, and reads the shown order ids from its adapter by reflection. One test
 * narrows the list through the status popup and the series filter panel, and opens a row from the
 * refunded-today list. The other checks that back closes the filter panel.
 */
package com.quatenor.chery.ui.activity.home.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.CustomerDetailOrderListBean;
import com.quatenor.chery.ui.activity.OrderDetailActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The consultant's orders by status, car series and the manager's "refunded today" list; a row opens the order. */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
    private AppRunner runner;
    private Application app;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        app = RuntimeEnvironment.getApplication();
        runner.signIn("13800000008", "xiaoshouguweng");
        long now = System.currentTimeMillis();
        // 9101 has status 0 and refundAt 0. 9102 has status -2, was created a minute earlier and
        // is refunded now, so it falls in today's refunds.
        order("9101", 0, "101", "S1", now, 0);
        order("9102", -2, "102", "S1", now - 60000, now);
    }

    @After
    public void tearDown() {
        runner.settle();
        runner.stop();
    }

    /** An order of the consultant as the order endpoints keep it. */
    private void order(String id, int status, String sku, String series, long createAt, long refundAt) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("orderItemId", "I" + id);
        o.addProperty("status", status);
        o.addProperty("consultantId", "10008");
        o.addProperty("consultantName", "吴敏");
        o.addProperty("dealerId", "ORG-SHOP-WH1");
        o.addProperty("purchaserName", "客户" + id);
        o.addProperty("purchaserMobile", "13911119101");
        o.addProperty("purchaseWay", "1");
        o.addProperty("way", "1");
        o.addProperty("skuId", sku);
        o.addProperty("seriesId", series);
        o.addProperty("createAt", createAt);
        o.addProperty("refundAt", refundAt);
        runner.server.store().table("salesOrders").add(o);
    }

    /**
     * The adapter's order ids, in list order and joined by single spaces; an empty list gives "".
     */
    private String ids(OrderListActivity list) {
        List<CustomerDetailOrderListBean.ResultBean.DataBean> rows = ((com.quatenor.chery.adapter.OrderListAdapter) ReflectionHelpers.getField(list, "adapter")).getList();
        StringBuilder sb = new StringBuilder();
        for (CustomerDetailOrderListBean.ResultBean.DataBean row : rows) {
            sb.append(row.getOrderId()).append(' ');
        }
        return sb.toString().trim();
    }

    /**
     * consultantId is passed empty. Returns once the first rows have loaded.
     */
    private OrderListActivity open(String status, String timeDimension, int from) {
        OrderListActivity list = runner.start(OrderListActivity.class, new Intent(app, OrderListActivity.class)
                .putExtra("consultantId", "").putExtra("timeDimension", timeDimension).putExtra("orderStatus", status).putExtra("from", from));
        runner.settleUntil(() -> !ids(list).isEmpty());
        return list;
    }

    @Test
    public void ordersFilterByStatusAndSeriesAndTheRefundedOfTodayOpenTheirDetail() {
        OrderListActivity list = open("", "", 1);
        assertEquals("9101 9102 9001", ids(list));

        list.findViewById(R.id.order_list_all_left_ll).performClick();
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        // Row 4 of the status popup filters the list to 9001 alone.
        AppRunner.tapRow(pop.getContentView().findViewById(R.id.recycler_view), 4, R.id.con_item); // 交车完成
        runner.settleUntil(() -> ids(list).equals("9001"));
        assertEquals("9001", ids(list));

        list.findViewById(R.id.order_list_all_left_ll).performClick();
        // Row 0 clears the status filter before the series filter is tried.
        AppRunner.tapRow(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view), 0, R.id.con_item); // 综合
        runner.settle();
        list.findViewById(R.id.order_list_filter_right_ll).performClick();
        RecyclerView series = list.findViewById(R.id.car_type_recycler);
        // The series panel loads its three entries asynchronously.
        runner.settleUntil(() -> series.getAdapter().getItemCount() == 3);
        AppRunner.tapRow(series, 0, R.id.cl_contains); // 远航 S5
        runner.settle();
        list.findViewById(R.id.btn_commit_condition).performClick();
        // Both seeded orders have seriesId "S1", so choosing the first series leaves them and
        // drops 9001.
        runner.settleUntil(() -> ids(list).equals("9101 9102"));
        assertEquals("9101 9102", ids(list));

        // Status -2 with timeDimension "date" and from=3 lists the orders refunded today.
        OrderListActivity refunded = open("-2", "date", 3);
        assertEquals("9102", ids(refunded));
        AppRunner.tapRow(refunded.findViewById(R.id.order_list_rv), 0, R.id.lay);
        // The row starts the detail on the application's shadow, so the started intent is read
        // from there.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9102", next.getStringExtra("orderId"));
    }

    @Test
    public void backClosesTheFilterPanel() {
        OrderListActivity list = open("", "", 1);
        list.findViewById(R.id.order_list_filter_right_ll).performClick();
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_condition_view_order).getVisibility());
        // Sends back straight to onKeyDown. With the panel open it hides the panel, set to GONE,
        // and the activity stays.
        list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, list.findViewById(R.id.rl_condition_view_order).getVisibility());
    }
}
