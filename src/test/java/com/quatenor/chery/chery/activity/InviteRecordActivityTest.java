/*
 * Checks an account's invite records list. It first registers new users through links read from
 * the staff QR code and from the broker invite QR code, then checks the list's tabs, paging and
 * empty state. registerFromLink starts the three registration screens the way the scanner does for
 * a link, passing the link's id and inviteType, and reads the captcha text and SMS code from the
 * server store. records logs in and walks from Mine through the invite screen to the list, and tab
 * waits for the list's refresh to close before switching.
 */
package com.quatenor.chery.chery.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.MainActivity;
import com.quatenor.chery.ui.activity.StartActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InviteRecordActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        // Every test begins by starting the start screen before any other step.
        runner.start(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
    }

    @After
    public void tearDown() {
        runner.settle();
        runner.stop();
    }

    private void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        runner.settle();
    }

    /** Types a code into a code-box view (its input field is its second child). */
    private void typeCode(View codeView, String code) {
        ((EditText) ((ViewGroup) codeView).getChildAt(1)).setText(code);
        runner.settle();
    }

    /**
     * Someone scans an invite link and registers with this phone through the app's own screens,
     * started as the scanner starts them for a link with an inviter.
     */
    private void registerFromLink(String link, String mobile) throws Exception {
        Uri uri = Uri.parse(link);
        // inviteType is parsed with Integer.parseInt, so a link without that parameter throws
        // NumberFormatException here. key is set to 1, as the scanner sets it.
        Activity first = runner.start(RegisterFirstActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegisterFirstActivity.class)
                .putExtra("id", uri.getQueryParameter("id"))
                .putExtra("inviteType", Integer.parseInt(uri.getQueryParameter("inviteType"))).putExtra("key", 1));
        ((EditText) first.findViewById(R.id.register_first_et_num)).setText(mobile);
        // The agreement icon is tapped before the send button. The captcha dialog's code box is
        // then filled with the text the server store holds for this phone.
        tap(first, R.id.register_first_iv_deal);
        tap(first, R.id.register_first_tv_btn);
        typeCode(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_graph_verify), runner.server.store().captchaText(mobile));
        Activity second = runner.follow();
        // The SMS code comes from the store for the same phone and goes into the second screen's
        // code box.
        typeCode(second.findViewById(R.id.register_second_verify_code), runner.server.store().smsCode(mobile));
        Activity third = runner.follow();
        ((EditText) third.findViewById(R.id.register_three_et_pwd)).setText("abc12345");
        tap(third, R.id.register_three_tv_btn);
    }

    private static String text(RecyclerView list, int row, int id) {
        // getChildAt indexes attached views, so row matches the adapter position only while the
        // list sits at its top.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private Activity records(String mobile) throws Exception {
        MainActivity main = runner.mine(mobile, "abc12345");
        tap(main, R.id.person_ll_agent_code);
        Activity invite = runner.follow();
        tap(invite, R.id.invite_ll_record);
        return runner.follow();
    }

    /** Waits for the list's refresh to close, then taps a tab. */
    private void tab(Activity a, int id) {
        runner.advance(Duration.ofSeconds(3));
        tap(a, id);
    }

    @Test
    public void staffAndBrokersRegisteredFromMyQrCodesShowUnderTheirTabs() throws Exception {
        MainActivity main = runner.mine("13800000003", "abc12345");
        tap(main, R.id.person_ll_certification_worker);
        Activity staffQr = runner.follow();
        // The staff QR screen shows the shop's name before its code is scanned.
        assertEquals("芜湖鸠江授权店", ((TextView) staffQr.findViewById(R.id.code_tv_name)).getText().toString());
        String staffLink = InviteRegisterActivityTest.scan(staffQr.findViewById(R.id.code_iv_qr));
        // The staff link carries inviteType 6 and the inviter's id 10003, with no name or avatar
        // parameters.
        assertEquals(AppHttpUrl.CHERY_H5 + "/invite?inviteType=6&id=10003", staffLink);
        tap(main, R.id.person_ll_agent_code);
        Activity invite = runner.follow();
        tap(invite, R.id.invite_face);
        // The broker link comes from the invite screen's QR dialog and is decoded the same way.
        String agentLink = InviteRegisterActivityTest.scan(ShadowDialog.getLatestDialog().findViewById(R.id.qr_iv_code));

        registerFromLink(staffLink, "13900000001");
        registerFromLink(agentLink, "13900000002");
        JsonObject staff = runner.server.store().accountByMobile("13900000001");
        // The staff registrant stores the inviter id and a category set from the staff invite
        // type.
        assertEquals("10003", staff.get("inviterId").getAsString());
        assertEquals("0804", staff.get("category").getAsString());

        Activity records = records("13800000003");
        RecyclerView list = records.findViewById(R.id.invite_record_rv);
        assertEquals(3, list.getAdapter().getItemCount()); // the two new ones and the broker invited before
        assertEquals("经纪人", text(list, 0, R.id.item_invite_tv_type)); // newest first
        assertEquals("认证店", text(list, 1, R.id.item_invite_tv_type));
        assertEquals("张三", text(list, 2, R.id.item_invite_tv_name));
        // The get tab keeps only the shop staff row, and the set tab keeps the two broker rows.
        tab(records, R.id.invite_record_rl_tab_get);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("认证店", text(list, 0, R.id.item_invite_tv_type));
        tab(records, R.id.invite_record_rl_tab_set);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void moreRecordsLoadOnPullingUpAndAnEmptyTabSaysSo() throws Exception {
        // Twelve copies of an invited account get ids "30" + i, that is 300 up to 3011, and
        // distinct phone numbers. This makes 14 records for the inviter.
        for (int i = 0; i < 12; i++) {
            JsonObject a = runner.server.store().accountByMobile("13800000007").deepCopy();
            a.addProperty("id", "30" + i);
            a.addProperty("mobile", "139000001" + (10 + i));
            a.addProperty("displayName", "推广员" + i);
            runner.server.store().table("accounts").add(a);
        }
        Activity records = records("13800000001"); // 10004, 10007 and the 12 above
        RecyclerView list = records.findViewById(R.id.invite_record_rv);
        // The first page holds 10 of the 14 records.
        assertEquals(10, list.getAdapter().getItemCount());
        runner.advance(Duration.ofSeconds(3));
        // Scrolling to the page's last row puts the list at its bottom, so the upward drag loads
        // more rows instead of refreshing.
        list.scrollToPosition(9);
        runner.settle();
        View refresh = records.findViewById(R.id.invite_record_srl);
        long t = SystemClock.uptimeMillis();
        // The gesture goes down at y 300, moves to 250 and then 100, and lifts at 100: a 200-pixel
        // upward drag spread over 300 ms.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 250, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 100, 0));
        runner.advance(Duration.ofSeconds(2));
        // After the load, the list holds the first 10 rows plus the remaining 4.
        assertEquals(14, list.getAdapter().getItemCount());

        tab(records, R.id.invite_record_rl_tab_get); // no shops invited
        assertEquals(1, list.getAdapter().getItemCount());
        // The single item is the empty view, and its first child holds the no-data text.
        assertEquals("暂无数据", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());
    }
}
