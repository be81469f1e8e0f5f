/*
 * Robolectric tests for the store manager's main screen, run as manager 13800000003 against the
 * stub server's store. They cover the dashboard counts, the monthly ranking and a consultant's
 * history, sales targets, client search by phone, the update check, SMS password reset, avatar
 * upload, the report tab and logout. Expected values are recomputed from the store with local-time
 * helpers (todayStart, monthStart, today), so the tests do not depend on the day they run. Several
 * tests add rows to store tables before or during a test and then read the screen or the store
 * back. runner.settle() is called after each action that loads data and before its result is
 * asserted.
 */
package com.quatenor.chery.ui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.login.FindPassActivity;
import com.quatenor.chery.ui.activity.login.LoginActivity;
import com.quatenor.chery.ui.manager.home.ManagerSearch;
import com.quatenor.chery.ui.manager.home.follow.ManagerCustomerDetail;
import com.quatenor.chery.ui.manager.three.FollowHistoryActivity;
import com.quatenor.chery.ui.manager.three.GoalsSet;
import com.quatenor.chery.ui.manager.three.SalesGoalsActivity;
import com.quatenor.chery.util.MySharedPreference;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Jobs M1 (dashboard), M10 (ranking), M11 (targets), M12 (client search), M13 (side menu), A7 (password reset). */
@RunWith(RobolectricTestRunner.class)
public class ManagerMainActivityTest {
    private AppRunner runner;
    /**
     * Kept from the runner so tests can seed rows before opening a screen and read server-side
     * changes back afterwards.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        store = runner.server.store();
        runner.manager("13800000003");
    }

    @After
    public void tearDown() {
        // settle runs before stop so that work started by the last action finishes while the
        // runner is still up.
        runner.settle();
        runner.stop();
    }

    private ManagerMainActivity open() {
        return runner.start(ManagerMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), ManagerMainActivity.class));
    }

    /**
     * Reads the current text of a TextView by id. It throws ClassCastException if the id belongs
     * to another view type and NullPointerException if the id is absent.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every text shown under the view. */
    static List<String> texts(View v) {
        // Walks the view tree depth first and collects TextView texts in layout order. A TextView
        // that is not shown, whether hidden itself or under a hidden parent, adds nothing, but its
        // children are still visited if it is also a ViewGroup.
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Local midnight of the current day in the JVM default zone; each call rebuilds it, so it can
     * shift if a test runs across midnight.
     */
    static long todayStart() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Counts rows of one table that belong to store ORG-SHOP-WH1 through the given org column and
     * carry a key time no earlier than today's midnight. A row with no key time counts as 0 and is
     * therefore left out.
     */
    private int today(String table, String key, String orgKey) {
        int n = 0;
        for (JsonObject o : store.findAll(table, orgKey, "ORG-SHOP-WH1")) {
            long t = o.has(key) ? o.get(key).getAsLong() : 0;
            // A row must also have either no exhibitionType or exhibitionType 1, and leads must
            // carry a leadUniqueId. Example: a lead created today with exhibitionType 2 adds 0,
            // and one created today with no exhibitionType and a leadUniqueId adds 1.
            n += t >= todayStart() && (!o.has("exhibitionType") || o.get("exhibitionType").getAsInt() == 1)
                    && (!table.equals("leads") || o.has("leadUniqueId")) ? 1 : 0;
        }
        return n;
    }

    /**
     * Adds an order for store ORG-SHOP-WH1 created now with status 2, so it falls within this
     * month's ranking and the report's monthly deal count.
     */
    private void addOrder(String id, String consultantId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("status", 2);
        o.addProperty("consultantId", consultantId);
        o.addProperty("dealerId", "ORG-SHOP-WH1");
        o.addProperty("createAt", System.currentTimeMillis());
        store.table("salesOrders").add(o);
    }

    @Test
    public void dashboardShowsTheStoresRecordsOfToday() {
        ManagerMainActivity main = open();
        assertEquals("王五", text(main, R.id.tv_name));
        // The three daily counts are derived from the seeded tables through today(), each with its
        // own time and org column.
        assertEquals(String.valueOf(today("customers", "createAt", "orgId")), text(main, R.id.tv_add_customer));
        assertEquals(String.valueOf(today("leads", "createAt", "dealerId")), text(main, R.id.tv_clue_create));
        assertEquals(String.valueOf(today("receptions", "inStoreTime", "orgId")), text(main, R.id.tv_zhanting_create));
        // two seeded leads wait to be allocated, two customers' defeat applications wait for review
        assertEquals("2", text(main, R.id.tv_clue_distribute));
        assertEquals("2", text(main, R.id.tv_defeat_audit));
        // the manager's own unread message
        assertEquals("1", text(main, R.id.tv_message));
        // The message list must also show the prompt about leads waiting for allocation, in line
        // with the count of 2 above.
        assertTrue(texts(main.findViewById(R.id.recycler_view_msg)).contains("门店有2条线索等待分配"));
    }

    /**
     * Starts from todayStart() and sets the day to 1, giving local midnight on the first of the
     * month.
     */
    private long monthStart() {
        Calendar month = Calendar.getInstance();
        month.setTimeInMillis(todayStart());
        month.set(Calendar.DAY_OF_MONTH, 1);
        return month.getTimeInMillis();
    }

    @Test
    public void rankingCountsThisMonthsOrdersAndOpensAConsultant() throws Exception {
        // Two new orders go to consultant 10008 and one to 10009, on top of the seed.
        addOrder("9101", "10008");
        addOrder("9102", "10008");
        addOrder("9103", "10009");
        // 吴敏's seeded order 9001 counts when it was signed this month
        long mine = 2 + (store.find("salesOrders", "id", "9001").get("createAt").getAsLong() >= monthStart() ? 1 : 0);
        ManagerMainActivity main = open();
        main.findViewById(R.id.ll_03).performClick();
        runner.settle();
        // The ranking's second slot must show consultant 10008 with the computed count, and the
        // first slot must show 10009 with exactly one order.
        assertEquals("吴敏", text(main, R.id.tv_name2));
        assertEquals("成交量 " + mine, text(main, R.id.tv_num2));
        assertEquals("郑浩", text(main, R.id.tv_name1));
        assertEquals("成交量 1", text(main, R.id.tv_num1));

        // a follow-up of today at a store visit at 10:05 shows under the consultant's history
        long visit = todayStart() + (10 * 60 + 5) * 60000L + 42000L;
        // A reception for client C1002 with the same time is added next to the follow, and that
        // time is what the history must show as the store visit.
        JsonObject reception = new JsonObject();
        reception.addProperty("id", "R9001");
        reception.addProperty("clientId", "C1002");
        reception.addProperty("inStoreTime", visit);
        store.table("receptions").add(reception);
        JsonObject follow = new JsonObject();
        follow.addProperty("id", "F9001");
        follow.addProperty("clientId", "C1002");
        follow.addProperty("consultantId", "10008");
        follow.addProperty("theme", 2);
        follow.addProperty("content", "到店看了远航 S7");
        follow.addProperty("createAt", visit);
        store.table("follows").add(follow);

        // The follow record is added after the main screen opened, so it reaches the history only
        // because that screen loads after the tap.
        main.findViewById(R.id.lay_02).performClick();
        Activity history = runner.follow();
        assertEquals(FollowHistoryActivity.class, history.getClass());
        assertEquals("销售顾问吴敏", text(history, R.id.tv_name));
        assertEquals("成交量 " + mine, text(history, R.id.tv_num));
        List<String> shown = texts(history.findViewById(R.id.fg_follow_rv));
        // The list of shown texts is the assertion message, so a failure prints everything the
        // history displayed.
        assertTrue(shown.toString(), shown.contains("到店时间：10:05"));
        assertTrue(shown.contains("跟进结果：到店看了远航 S7"));
        assertTrue(shown.contains("联系方式：13911110002"));
    }

    @Test
    public void aTargetIsSetAndShown() throws Exception {
        ManagerMainActivity main = open();
        main.findViewById(R.id.ll_03).performClick();
        runner.settle();
        main.findViewById(R.id.lay_1).performClick();
        Activity goals = runner.follow();
        assertEquals(SalesGoalsActivity.class, goals.getClass());
        ListView list = (ListView) ((com.hykj.myviewlib.pullableview.PullToRefreshLayout) goals.findViewById(R.id.refreahview)).getPullableView();
        // The targets list must hold two rows, and the first row starts at the seeded target of 10
        // units.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("本月销售目标 10 台", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());

        row.performClick();
        Intent next = shadowOf(goals).getNextStartedActivity();
        // The target editor is started from the intent the row click produced, so it receives
        // whatever extras the list passes.
        GoalsSet set = runner.start(GoalsSet.class, next);
        EditText num = set.findViewById(R.id.ed_num);
        // Validation order is checked: an empty field gives the enter-a-target toast and 10001
        // gives the maximum-is-10000 toast, and settle runs between attempts so each toast is the
        // latest.
        num.setText("");
        set.findViewById(R.id.btn).performClick();
        assertEquals("请输入销售目标", ShadowToast.getTextOfLatestToast());
        runner.settle();
        num.setText("10001");
        set.findViewById(R.id.btn).performClick();
        assertEquals("输入的最大销售目标为10000，请重输", ShadowToast.getTextOfLatestToast());
        runner.settle();
        num.setText("12");
        set.findViewById(R.id.btn).performClick();
        runner.settle();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
        // The saved target is found under accountId 10008, which ties the first row of the list to
        // that consultant.
        assertEquals("12", store.find("saleTargets", "accountId", "10008").get("saleTarget").getAsString());

        // After returning to the targets screen, a freshly built first row must show 12, so the
        // list reloads from the server on return.
        runner.back(goals);
        row = list.getAdapter().getView(0, null, list);
        assertEquals("本月销售目标 12 台", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void phoneSearchFindsTheClientAndAnUnknownPhoneNone() throws Exception {
        ManagerMainActivity main = open();
        main.findViewById(R.id.ll_03).performClick();
        runner.settle();
        main.findViewById(R.id.lay_search).performClick();
        Activity search = runner.follow();
        assertEquals(ManagerSearch.class, search.getClass());
        EditText phone = search.findViewById(R.id.ed_phone);
        ListView list = search.findViewById(R.id.listview);

        // Searching with an empty phone field gives the enter-a-phone toast and reaches no result.
        search.findViewById(R.id.lay_search).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        runner.settle();

        phone.setText("13911110004");
        search.findViewById(R.id.lay_search).performClick();
        runner.settle();
        // The adapter count includes footer views, so they are subtracted to count only matching
        // clients.
        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("孙丽", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("远航 S5 1.6T 豪华版", ((TextView) row.findViewById(R.id.tv_car)).getText().toString());
        row.performClick();
        // The detail start is read from the application's shadow rather than the search
        // activity's, and it must carry the client id C1004.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ManagerCustomerDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("C1004", detail.getStringExtra("id"));

        // A number absent from the store must leave zero rows once the footers are subtracted.
        phone.setText("13900009999");
        search.findViewById(R.id.lay_search).performClick();
        runner.settle();
        assertEquals(0, list.getAdapter().getCount() - list.getFooterViewsCount());
    }

    @Test
    public void theSideMenuOffersANewerVersionOfTheManagersApp() throws Exception {
        ManagerMainActivity main = open();
        main.findViewById(R.id.lay_check_update).performClick();
        runner.settle();
        assertEquals("已经是最新版本了", ShadowToast.getTextOfLatestToast()); // the seeded version is the installed one

        // The seeded version row is deep-copied so the original is left unchanged, and the copy
        // with innerVersion 18005 is added as an extra row for the app's bundle.
        JsonObject v = store.find("versions", "bundleId", "com.supaur.dialev.salesassistant").deepCopy();
        v.addProperty("innerVersion", 18005);
        v.addProperty("versionName", "1.8.5");
        v.addProperty("introduce", "1. 新增试驾管理");
        store.table("versions").add(v);
        main.findViewById(R.id.lay_check_update).performClick();
        runner.settle();
        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // The offer dialog's text is the prefix, the versionName, a newline and the introduce text
        // of the added row.
        assertEquals("新版本：1.8.5\n1. 新增试驾管理", ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void thePasswordIsResetBySmsFromTheSideMenu() throws Exception {
        ManagerMainActivity main = open();
        main.findViewById(R.id.lay_forget_pw).performClick();
        Activity reset = runner.follow();
        assertEquals(FindPassActivity.class, reset.getClass());
        // The reset screen is prefilled with the signed-in manager's mobile.
        assertEquals("13800000003", text(reset, R.id.forget_et_num));
        assertFalse(reset.findViewById(R.id.forget_ll_verification_code).isShown());

        // The first tap on the SMS button only reveals the captcha row; the code is sent on the
        // second tap, after the captcha text from the store is filled in.
        reset.findViewById(R.id.forget_tv_sms_code).performClick();
        runner.settle();
        assertTrue(reset.findViewById(R.id.forget_ll_verification_code).isShown());
        ((EditText) reset.findViewById(R.id.forget_et_verification_code)).setText(store.captchaText("13800000003"));
        // Real time and the main looper's clock are both moved forward 1100 ms, so the second tap
        // gets past the guard whichever clock it reads.
        Thread.sleep(1100); // the double-tap guard of the SMS button
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        reset.findViewById(R.id.forget_tv_sms_code).performClick();
        runner.settle();
        String code = store.smsCode("13800000003");
        assertNotNull(code);

        ((EditText) reset.findViewById(R.id.forget_et_pwd)).setText("newpass99");
        // Submitting with the SMS code field empty must give the enter-the-SMS-code string, and no
        // request result is expected.
        reset.findViewById(R.id.forget_tv_btn).performClick();
        assertEquals(reset.getString(R.string.chery_login_sms_code), ShadowToast.getTextOfLatestToast());
        runner.settle();

        ((EditText) reset.findViewById(R.id.forget_et_sms_code)).setText(code.equals("000000") ? "111111" : "000000");
        reset.findViewById(R.id.forget_tv_btn).performClick();
        runner.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After the wrong code, the stored password must still be the seeded abc12345.
        assertEquals("abc12345", store.accountByMobile("13800000003").get("password").getAsString());

        ((EditText) reset.findViewById(R.id.forget_et_sms_code)).setText(code);
        reset.findViewById(R.id.forget_tv_btn).performClick();
        runner.settle();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
        assertEquals("newpass99", store.accountByMobile("13800000003").get("password").getAsString());
    }

    /**
     * NATIVE graphics mode makes the Bitmap calls below run for real, so the files written hold
     * actual JPEG data.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void anAvatarPickedInTheSideMenuIsUploaded() throws Exception {
        ManagerMainActivity main = open();
        // Storage permission is granted before the tap, so the flow goes straight to the gallery
        // choice.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.loginBtn).performClick();
        runner.settle();
        // The avatar popup is the application's latest PopupWindow, and its select entry starts
        // the ACTION_PICK request.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_select).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A 640x480 solid-colour JPEG is written to the cache directory to stand for the gallery
        // photo chosen.
        java.io.File photo = new java.io.File(main.getCacheDir(), "gallery.jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(640, 480, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.rgb(200, 60, 30));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returning the file Uri as the pick result makes the screen start a crop request next.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        // The crop request names its output file in the output extra; the test writes there a
        // 480x480 square cut from x = 80 to 560, which fits inside the 640-pixel width.
        android.net.Uri output = crop.intent.getParcelableExtra("output");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(output.getPath())) {
            android.graphics.Bitmap.createBitmap(bitmap, 80, 0, 480, 480).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The crop result carries no data, so the screen has to read the file named in output.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, null);
        runner.settle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        String avatar = store.accountByMobile("13800000003").get("avatarUrl").getAsString();
        // The account's new avatarUrl must point to bytes the stub server actually received.
        assertNotNull(store.uploadedBytes(avatar));
    }

    @Test
    public void theReportTabAndLogoutFromTheSideMenu() throws Exception {
        addOrder("9101", "10008");
        addOrder("9102", "10009");
        int deals = 0;
        // The expected deal count takes every store order created since the first of the month,
        // the two added orders and any seeded ones alike.
        for (JsonObject o : store.findAll("salesOrders", "dealerId", "ORG-SHOP-WH1")) {
            deals += o.get("createAt").getAsLong() >= monthStart() ? 1 : 0;
        }
        ManagerMainActivity main = open();
        main.findViewById(R.id.ll_02).performClick();
        runner.settle();
        assertTrue(main.findViewById(R.id.tv_02).isSelected());
        // The report fragment is looked up by a tag equal to its class's canonical name.
        androidx.fragment.app.Fragment report = main.getSupportFragmentManager().findFragmentByTag(
                com.quatenor.chery.ui.activity.ReportFormFragment.class.getCanonicalName());
        assertTrue(report.isVisible());
        // the store's deals of this month, on the third card
        androidx.recyclerview.widget.RecyclerView cards = report.getView().findViewById(R.id.recycler_view);
        // The RecyclerView is laid out first so that findViewByPosition(2), the third card,
        // returns a view.
        AppRunner.layOut(cards);
        View deal = cards.getLayoutManager().findViewByPosition(2);
        assertEquals("成交", ((TextView) deal.findViewById(R.id.form_tv_title)).getText().toString());
        assertEquals(String.valueOf(deals), ((TextView) deal.findViewById(R.id.form_tv_num)).getText().toString());

        // The access token is captured before logout so the server-side check can use it after
        // preferences are cleared.
        String token = MySharedPreference.get("accessToken", "");
        main.findViewById(R.id.lay_exit).performClick();
        runner.settle();
        assertEquals(null, store.accountIdOfToken(token));
        // The default x tells a missing key apart from one stored as empty, so logout must leave
        // permission_type holding an empty string.
        assertEquals("", MySharedPreference.get("permission_type", "x"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Same as asserting that the main screen is finishing after it launched the login screen.
        assertFalse(!main.isFinishing());
    }
}
