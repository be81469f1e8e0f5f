package com.quatenor.chery.chery.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatenor.chery.Dialoglib.InterfaceLoading;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.chery.activity.NewUpgradeStoreActivity;
import com.quatenor.chery.ui.activity.MainActivity;
import com.quatenor.chery.ui.activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheryPersonFragmentTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        // the app's start loads the region tree and the organisation document the Mine tab reads
        runner.start(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
    }

    @After
    public void tearDown() {
        runner.settle(); // lets ButterKnife's click debounce reset before the next test
        runner.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** Leads of the account with this status, as the server's records hold them. */
    private long leads(String accountOrOrg, String key, String status) {
        return runner.server.store().table("leads").stream()
                .filter(l -> l.has(key) && accountOrOrg.equals(l.get(key).getAsString())
                        && status.equals(l.get("status").getAsString())).count();
    }

    @Test
    public void brokerAndShopManagerEachSeeTheirOwnDashboardFromTheRecords() throws Exception {
        // a broker (category 20): wallet, ambassador certification, own leads, no company card
        MainActivity main = runner.mine("13800000001", "abc12345");
        assertEquals("张三", text(main, R.id.person_tv_name));
        assertEquals("芜湖鸠江授权店", text(main, R.id.person_tv_company_name));
        assertEquals("推广员", text(main, R.id.person_tv_agent_tag)); // the organisation document's label
        assertEquals("1,288.50", text(main, R.id.person_wallet_tv_price));
        assertEquals("1,800.00", text(main, R.id.person_commission_tv_num));
        assertEquals("6", text(main, R.id.person_clue_tv_num));
        assertEquals("2", text(main, R.id.person_bargain_tv_num));
        assertEquals("2", text(main, R.id.person_order_tv_num));
        assertEquals(String.valueOf(leads("10001", "accountId", "allocating")), text(main, R.id.clue_one));
        assertEquals(String.valueOf(leads("10001", "accountId", "received")), text(main, R.id.clue_two));
        assertEquals("1", text(main, R.id.clue_two_add)); // came in since yesterday
        assertEquals(View.VISIBLE, shown(main, R.id.person_ll_certification));
        assertEquals(View.GONE, shown(main, R.id.person_ll_company));
        assertEquals(View.GONE, shown(main, R.id.person_ll_certification_worker));
        assertEquals(View.VISIBLE, shown(main, R.id.person_notification_center_tv_red));

        // a shop manager (0804, authshop.manager, lead provider): the whole shop's leads, the company
        // card that opens the certification, the staff QR card, no wallet
        main = runner.mine("13800000003", "abc12345");
        assertEquals("王五", text(main, R.id.person_tv_name));
        assertEquals(String.valueOf(leads("ORG-SHOP-WH1", "orgId", "allocating")), text(main, R.id.clue_one));
        assertEquals(String.valueOf(leads("ORG-SHOP-WH1", "orgId", "received")), text(main, R.id.clue_two));
        assertEquals("2", text(main, R.id.person_clue_tv_num));
        assertEquals("认证店", text(main, R.id.person_tv_company_type));
        assertEquals(View.GONE, shown(main, R.id.person_wallet_ll_price));
        assertEquals(View.GONE, shown(main, R.id.person_ll_certification));
        assertEquals(View.VISIBLE, shown(main, R.id.person_ll_company));
        assertEquals(View.VISIBLE, shown(main, R.id.person_ll_certification_worker));
        main.findViewById(R.id.person_ll_company).performClick();
        assertEquals(NewUpgradeStoreActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void roleCardsFollowTheServersRecords() throws Exception {
        // a new lead to follow shows on the next visit of the tab
        JsonObject lead = new JsonObject();
        lead.addProperty("leadNo", "L0100");
        lead.addProperty("accountId", "10001");
        lead.addProperty("orgId", "ORG-SHOP-WH1");
        lead.addProperty("status", "received");
        lead.addProperty("createdAt", System.currentTimeMillis());
        runner.server.store().table("leads").add(lead);
        MainActivity main = runner.mine("13800000001", "abc12345");
        assertEquals("3", text(main, R.id.clue_two));
        assertEquals("2", text(main, R.id.clue_two_add));

        // a partner organisation's admin: no statistics, no account card, the company card is closed
        main = runner.mine("13800000006", "abc12345");
        assertEquals("机构", text(main, R.id.person_tv_company_type));
        assertEquals(View.GONE, shown(main, R.id.person_ll_statistics_num));
        assertEquals(View.GONE, shown(main, R.id.person_organization_ll_account));
        main.findViewById(R.id.person_ll_company).performClick();
        assertEquals("功能开发中", ShadowToast.getTextOfLatestToast());
    }

    /** A shop account whose records hold no role groups still gets its dashboard, and the loading closes. */
    @Test
    public void accountWithoutRoleGroupsGetsItsDashboard() throws Exception {
        runner.server.store().find("accounts", "mobile", "13800000003").add("roleGroups", new JsonArray());
        MainActivity main = runner.mine("13800000003", "abc12345");
        assertEquals("认证店", text(main, R.id.person_tv_company_type));
        assertEquals(View.GONE, shown(main, R.id.person_organization_ll));
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof InterfaceLoading && d.isShowing()));
    }
}
