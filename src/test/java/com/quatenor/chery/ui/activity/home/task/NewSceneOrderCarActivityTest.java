/*
 * Signs an on-site order from the newer car form for a seeded SKU, "101", and follows it through
 * the fake server. configure() fills the five car rows, and submit() waits for the success toast
 * and opens the order's detail. confirm() taps a detail button and accepts its dialog. Payments
 * come from runner.server.payOrder. Stock of SKU 101 at dealer ORG-SHOP-WH1 is counted before and
 * after each step, so the steps must run in this order: the delivery takes one unit and the refund
 * leaves the count alone.
 */
package com.quatenor.chery.ui.activity.home.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.managerbean.StockBoardBean;
import com.quatenor.chery.ui.activity.OfferTrialActivityTest;
import com.quatenor.chery.ui.activity.OrderDetailActivity;
import com.quatenor.chery.ui.activity.StockQueryActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Orders signed on site for a seeded SKU: one paid and delivered from stock, another refunded. */
@RunWith(RobolectricTestRunner.class)
public class NewSceneOrderCarActivityTest {
    private AppRunner runner;
    private Application app;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        app = RuntimeEnvironment.getApplication();
        runner.signIn("13800000008", "xiaoshouguweng");
    }

    @After
    public void tearDown() {
        // Settles before stopping so work still queued by the last screen finishes first.
        runner.settle();
        runner.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Settles before the click so pending loads are done and the click sees current data.
     */
    private void tap(Activity a, int id) {
        runner.settle();
        a.findViewById(id).performClick();
    }

    /**
     * Counts the store's stock records for the SKU that have status "in" and belong to dealer
     * ORG-SHOP-WH1.
     */
    private long inStock(String skuId) {
        return runner.server.store().findAll("stock", "skuId", skuId).stream()
                .filter(s -> "in".equals(s.get("status").getAsString()) && "ORG-SHOP-WH1".equals(s.get("dealerId").getAsString())).count();
    }

    /** Opens the form and configures the car row by row, each time on the first value offered; answers the order's id. */
    private NewSceneOrderCarActivity configure() {
        NewSceneOrderCarActivity order = runner.start(NewSceneOrderCarActivity.class, new Intent(app, NewSceneOrderCarActivity.class)
                .putExtra("userName", "刘洋").putExtra("phone", "13911110001").putExtra("clientId", "C1001").putExtra("isFrom", false));
        RecyclerView rows = order.findViewById(R.id.rv_car_info);
        // The five configuration rows arrive asynchronously, so this waits for all of them before
        // tapping.
        runner.settleUntil(() -> rows.getAdapter().getItemCount() == 5);
        // Each row opens a popup whose yes button takes the first value offered. Settling before
        // each row lets the previous choice apply first.
        for (int row = 0; row < 5; row++) {
            runner.settle();
            AppRunner.tapRow(rows, row, R.id.ll_car_series);
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.yes).performClick();
        }
        // Returns only once a price is shown, which the test reads as the configuration being
        // complete.
        runner.settleUntil(() -> text(order, R.id.tv_price).length() > 0);
        return order;
    }

    /**
     * Reads the orderId extra from the intent the form started for a result, then opens that
     * order's detail.
     */
    private OrderDetailActivity submit(NewSceneOrderCarActivity order) {
        tap(order, R.id.tv_ok);
        runner.settleUntil(() -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        return detail(OfferTrialActivityTest.startedForResult(order).getStringExtra("orderId"));
    }

    private OrderDetailActivity detail(String orderId) {
        OrderDetailActivity detail = runner.start(OrderDetailActivity.class, new Intent(app, OrderDetailActivity.class).putExtra("orderId", orderId));
        // The detail loads asynchronously; an empty status means it has not loaded yet.
        runner.settleUntil(() -> text(detail, R.id.tv_status).length() > 0);
        return detail;
    }

    private void confirm(OrderDetailActivity detail, int button, String done) {
        tap(detail, button);
        // Every confirm action opens a dialog, and its tv_ok accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        runner.settleUntil(() -> done.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signedOrderIsDeliveredFromStockAndAnotherIsRefunded() {
        // Two units of SKU 101 are in stock before any order.
        assertEquals(2, inStock("101"));
        NewSceneOrderCarActivity order = configure();
        assertEquals("99900.00", text(order, R.id.tv_price));
        assertEquals("黑色内饰", ((TextView) ((RecyclerView) order.findViewById(R.id.rv_car_info))
                .findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_car_series)).getText().toString());
        // The owner name is checked first, so an empty form is refused with the name toast.
        tap(order, R.id.tv_ok);
        assertEquals("请填写车主姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.ed_name)).setText("刘洋");
        ((EditText) order.findViewById(R.id.ed_ownerId)).setText("340202199001011230");
        // The two ID numbers differ only in the last digit; the first is refused as badly formed.
        tap(order, R.id.tv_ok);
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.ed_ownerId)).setText("340202199001011231");
        ((EditText) order.findViewById(R.id.ed_ownerMobile)).setText("13911110001");
        OrderDetailActivity detail = submit(order);
        // The detail keeps the order id in a private field, read here by reflection.
        String first = ReflectionHelpers.getField(detail, "orderId");
        // signed is the store's own record, so later reads of it see the server's updates.
        JsonObject signed = runner.server.store().find("salesOrders", "id", first);
        assertEquals("101", signed.get("skuId").getAsString());
        assertEquals("C1001", signed.get("clientId").getAsString());
        assertEquals("340202199001011231", signed.get("ownerId").getAsString());
        assertEquals("待支付", text(detail, R.id.tv_status));

        // Two payments are needed: the first is taken as the deposit and the second as the rest,
        // which gives the awaiting-delivery status.
        runner.server.payOrder(first); // deposit
        runner.server.payOrder(first); // the rest
        detail = detail(first);
        assertEquals("等待交车", text(detail, R.id.tv_status));
        confirm(detail, R.id.order_detail_in_car, "交车成功");
        // Reopens the detail on each poll until it shows delivery complete.
        runner.settleUntil(() -> text(detail(first), R.id.tv_status).equals("交车完成"));
        // After delivery the record's status is 5, one unit has left stock, and a VIN has been
        // filled in.
        assertEquals(5, signed.get("status").getAsInt());
        assertEquals(1, inStock("101"));
        assertFalse(signed.get("vin").getAsString().isEmpty());

        NewSceneOrderCarActivity company = configure();
        // tv2 switches the form to a company buyer, with organisation fields instead of the
        // owner's.
        tap(company, R.id.tv2);
        ((EditText) company.findViewById(R.id.ed_orgName)).setText("芜湖某科技公司");
        ((EditText) company.findViewById(R.id.ed_orgTaxNo)).setText("91340207MA2N0A1B2C");
        ((EditText) company.findViewById(R.id.ed_orgContactName)).setText("刘洋");
        ((EditText) company.findViewById(R.id.ed_orgContactMobile)).setText("13911110001");
        detail = submit(company);
        String second = ReflectionHelpers.getField(detail, "orderId");
        // With only the deposit paid, the detail shows prepaid and offers the unsubscribe button
        // used for the refund.
        runner.server.payOrder(second); // deposit only
        detail = detail(second);
        assertEquals("预付完成", text(detail, R.id.tv_status));
        assertEquals("芜湖某科技公司", text(detail, R.id.tv_orgName));
        confirm(detail, R.id.order_detail_un_subscribe, "退款成功");
        // The refunded order is stored with status -2, and the stock count is unchanged, so a
        // refund consumes no unit.
        assertEquals(-2, runner.server.store().find("salesOrders", "id", second).get("status").getAsInt());
        assertEquals(1, inStock("101"));

        // the stock of the series shows the car that left
        StockQueryActivity stock = runner.start(StockQueryActivity.class, new Intent(app, StockQueryActivity.class));
        runner.settle();
        tap(stock, R.id.btn_first);
        // Row 1 of the series popup is the series whose label is checked below.
        AppRunner.tapRow(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view), 1, R.id.con_item); // 远航 S5
        runner.settleUntil(() -> text(stock, R.id.btn_first).equals("远航 S5"));
        // An extra settle after the label changes lets the stock board finish loading.
        runner.settle();
        List<StockBoardBean> rows = ReflectionHelpers.getField(stock, "mList");
        // The first board row holds the total of 3. The second row is the series' configuration
        // with 1 unit.
        assertEquals("3", rows.get(0).getTotal());
        assertEquals("S515TZDWHIB0000101", rows.get(1).getPno18());
        assertEquals(1, rows.get(1).getNumber());
    }
}
