/*
 * Drives the older order form in order: series, model, configuration, power and two colours, each
 * picked in a popup on its first value. It then fills the owner fields and submits. The test waits
 * for a second salesOrders record, index 1 after the seeded one at 0. It checks the record's SKU
 * and buyer, and that its id is the orderId the form passed on.
 */
package com.quatenor.chery.ui.activity.home.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.OfferTrialActivityTest;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The older order form: series, model, configuration, power and colours picked level by level to a SKU, then signed. */
@RunWith(RobolectricTestRunner.class)
public class SceneOrderCarActivityTest {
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
        runner.settle();
        runner.stop();
    }

    /** Taps the row and confirms the first value its picker offers (the picker takes one tap a second). */
    private void pick(SceneOrderCarActivity order, int row) throws InterruptedException {
        Thread.sleep(1100);
        runner.settle();
        order.findViewById(row).performClick();
        runner.settleUntil(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ok).performClick();
        runner.advance(Duration.ofMillis(500));
    }

    @Test
    public void aCarConfiguredLevelByLevelIsOrdered() throws Exception {
        SceneOrderCarActivity order = runner.start(SceneOrderCarActivity.class, new Intent(app, SceneOrderCarActivity.class)
                .putExtra("userName", "刘洋").putExtra("phone", "13911110001"));
        // Submitting before anything is picked is refused with the pick-a-series toast.
        order.findViewById(R.id.tv_ok).performClick();
        assertEquals("请先选择车系", ShadowToast.getTextOfLatestToast());
        // Rows are picked in this order, series first and interior colour last, matching how the
        // form narrows level by level.
        for (int row : new int[]{R.id.ll_car_series, R.id.ll_car_type, R.id.ll_car_config, R.id.ll_car_power, R.id.ll_color1, R.id.ll_color2}) {
            pick(order, row);
        }
        assertEquals("远航 S5 1.5T 舒适版", ((TextView) order.findViewById(R.id.tv_car_type)).getText().toString());
        assertEquals("1.5T", ((TextView) order.findViewById(R.id.tv_car_power)).getText().toString());
        assertEquals("黑色内饰", ((TextView) order.findViewById(R.id.tv_color2)).getText().toString());
        assertEquals("¥ 99900.00", ((TextView) order.findViewById(R.id.tv_price)).getText().toString());

        ((EditText) order.findViewById(R.id.ed_name)).setText("刘洋");
        ((EditText) order.findViewById(R.id.ed_ownerId)).setText("340202199001011231");
        ((EditText) order.findViewById(R.id.ed_ownerMobile)).setText("13911110001");
        runner.settle();
        order.findViewById(R.id.tv_ok).performClick();
        // The seed holds one sales order, so a count of 2 means the new order is stored.
        runner.settleUntil(() -> runner.server.store().table("salesOrders").size() == 2);
        JsonObject signed = runner.server.store().table("salesOrders").get(1);
        assertEquals("101", signed.get("skuId").getAsString());
        assertEquals("刘洋", signed.get("purchaserName").getAsString());
        // The orderId passed to the started activity is the new record's id.
        assertEquals(signed.get("id").getAsString(), OfferTrialActivityTest.startedForResult(order).getStringExtra("orderId"));
    }
}
