/*
 * Tests the customer detail screen for both roles. setUp seeds one quote for C1002 into the
 * carCalculations table, and open starts the detail for a clientId with comeFrom 0. rows and level
 * wrap the click-then-settle steps the tests repeat. The tests cover the consultant's five tabs,
 * the manager's upward-only level change, dialling with the follow-up form after the call, and the
 * rule that only a call the app placed opens that form.
 */
package com.quatenor.chery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.config.Config;
import com.quatenor.chery.ui.activity.receive.GenJinHuiFangActivity;
import com.quatenor.chery.util.MySharedPreference;

import java.time.Duration;
import java.util.Comparator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomerDetailActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        // The numeric id and the string carCalculationId carry the same value, and createAt is
        // now. This is the single row the quote tab is expected to list.
        JsonObject quote = new JsonObject(); // a quote for 陈静, as the quote screen stores it
        quote.addProperty("id", 8801);
        quote.addProperty("carCalculationId", "8801");
        quote.addProperty("clientId", "C1002");
        quote.addProperty("purchaseType", 0);
        quote.addProperty("carIntent", "103:远航 S7 2.0T 旗舰版");
        quote.addProperty("totalAmount", 159900);
        quote.addProperty("vehicleCleanPrice", 149900);
        quote.addProperty("status", 1);
        quote.addProperty("createAt", System.currentTimeMillis());
        runner.server.store().table("carCalculations").add(quote);
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /**
     * Each open passes the same comeFrom value; only the customer differs between tests.
     */
    private CustomerDetailActivity open(String clientId) {
        return runner.start(CustomerDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), CustomerDetailActivity.class)
                .putExtra("clientId", clientId).putExtra("comeFrom", 0));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the tab, settles so its fragment loads its records, then counts the rows of the first
     * view found under the given id.
     */
    private int rows(CustomerDetailActivity a, int tab, int list) {
        a.findViewById(tab).performClick();
        runner.settle();
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    /** The header and the five tabs show the customer's records; the consultant gets the follow-up bar. */
    @Test
    public void detailShowsEveryTabFromTheRecords() {
        runner.signIn("13800000008", "xiaoshouguweng");
        CustomerDetailActivity a = open("C1002");
        View root = a.getWindow().getDecorView();
        assertEquals("陈静", text(root, R.id.tv_name));
        assertEquals("13911110002", text(root, R.id.tv_phone));
        // A signed-in consultant gets the adviser bar and never the manager bar.
        assertEquals(View.VISIBLE, a.findViewById(R.id.customer_details_bottom_adviser).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.customer_details_bottom_manager).getVisibility());
        assertEquals("陈静", text(root, R.id.fg_customer_info_name));
        assertEquals("远航 S7", text(root, R.id.fg_customer_info_series));
        assertEquals("线上推广", text(root, R.id.fg_customer_info_from));

        assertEquals(1, rows(a, R.id.tab_two, R.id.rv));                     // F1003, this month
        assertEquals(1, rows(a, R.id.tab_text_three, R.id.recycler_view));   // drive 1
        assertEquals(1, rows(a, R.id.tab_text_four, R.id.fragment_trial_rv)); // the quote
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_add_trial).getVisibility());
        a.findViewById(R.id.tab_five).performClick();
        runner.settle();
        // The order tab's list shares the recycler_view id with the drive tab. Its count is
        // therefore read from the OrderRecordFragment's own view rather than through rows, which
        // would find the first match in the activity.
        View orders = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.quatenor.chery.ui.fragment.OrderRecordFragment).findFirst().get().getView();
        assertEquals(1, ((RecyclerView) orders.findViewById(R.id.recycler_view)).getAdapter().getItemCount()); // order 9001
        // Switching tabs must not hide or swap the bottom bar.
        assertEquals(View.VISIBLE, a.findViewById(R.id.customer_details_bottom_adviser).getVisibility());
    }

    /**
     * Opens the level dialog from the middle bar item, picks an option, and confirms. The settles
     * let the dialog show and then the save request finish before the toast is read.
     */
    private void level(CustomerDetailActivity a, int option) {
        a.findViewById(R.id.rl_customer_manager_middle).performClick();
        runner.settle();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        runner.settle();
    }

    /** The manager gets the transfer / level / note bar; a level may only go up, and is stored when it does. */
    @Test
    public void managerChangesTheLevelUpwardOnly() {
        runner.signIn("13800000003", "xiaoshoujingli");
        CustomerDetailActivity a = open("C1003"); // B
        assertEquals(View.VISIBLE, a.findViewById(R.id.customer_details_bottom_manager).getVisibility());
        // The customer starts at B, so picking B again is refused as not higher. A is accepted and
        // is stored as "1".
        level(a, R.id.tv_B);
        assertEquals("当前只能修改比之前高的等级", ShadowToast.getTextOfLatestToast());
        level(a, R.id.tv_A);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", runner.server.store().find("customers", "clientId", "C1003").get("level").getAsString());
    }

    /** Phoning a customer dials through the dialer intent; when the call ends the follow-up opens and stores the call. */
    @Test
    public void phoningACustomer() throws Exception {
        runner.signIn("13800000008", "xiaoshouguweng");
        CustomerDetailActivity a = open("C1001");
        // Permissions are granted first so the taps below reach the SIM check and the dialog
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        a.findViewById(R.id.iv_phone).performClick();
        // With no SIM operator set, the first tap only toasts the no-SIM message. Setting an
        // operator lets the second tap open the dialog.
        assertEquals(a.getString(R.string.common_no_sim), ShadowToast.getTextOfLatestToast());
        runner.settle();
        shadowOf((TelephonyManager) a.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");
        a.findViewById(R.id.iv_phone).performClick();
        runner.settle();
        // Confirming starts ACTION_CALL to the customer's number. It also records callFrom "gen",
        // the customer id and followWay "3", which the follow-up opened after the call needs to
        // tie the call to this customer.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick(); // 应邀来店沟通交流
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13911110001", call.getDataString());
        assertEquals("gen", MySharedPreference.get("callFrom", ""));
        assertEquals("C1001", MySharedPreference.get("customer_id", ""));
        assertEquals("3", Config.followWay);

        // A 95-second call ends, the follow-up screen opens, and the stored record's duration must
        // be 95, the call's length in whole seconds.
        runner.call(Duration.ofSeconds(95));
        GenJinHuiFangActivity g = (GenJinHuiFangActivity) runner.followScreen();
        ((EditText) g.findViewById(R.id.ed_content)).setText("电话沟通，客户周末到店");
        g.findViewById(R.id.gen_rl_a).performClick();
        runner.settle();
        g.findViewById(R.id.tv_ok).performClick();
        runner.settle();
        assertEquals("跟进回访成功", ShadowToast.getTextOfLatestToast());
        // The newest follow of the customer by createAt is taken, so older records of the same
        // customer cannot match by accident.
        JsonObject f = runner.server.store().findAll("follows", "clientId", "C1001").stream()
                .max(Comparator.comparingLong(o -> o.get("createAt").getAsLong())).get();
        assertEquals("电话沟通，客户周末到店", f.get("content").getAsString());
        assertEquals("3", f.get("followWay").getAsString());
        assertEquals(95, f.get("duration").getAsInt());
    }

    /** Only a call that the app placed opens the follow-up when it ends, and only once. */
    @Test
    public void onlyTheAppsOwnCallOpensTheFollowUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The call origin and MyApplication.callMine are set directly, without dialling, to
        // isolate the rule about which finished calls open the follow-up.
        MySharedPreference.save("callFrom", "gen");
        MyApplication.callMine = 0; // the user's own call
        runner.call(Duration.ofSeconds(30));
        assertNull(shadowOf(app).getNextStartedActivity());
        MyApplication.callMine = 1; // the app dialled but the call never went off-hook; a missed call rings and stops
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
        // Ringing then idle without going off-hook is a missed call, so nothing may open even
        // though callMine is 1.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertNull(shadowOf(app).getNextStartedActivity());
        runner.call(Duration.ofSeconds(30));
        assertEquals(GenJinHuiFangActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The call above consumed the app's mark. A further call ending opens nothing, so each
        // app-placed call yields one follow-up.
        runner.call(Duration.ofSeconds(30)); // a later call of the user's own
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
