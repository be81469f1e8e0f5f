/*
 * Tests the profile detail screen opened from the Mine tab. The first test edits the photo, name,
 * gender and region, checks that they land in the account record in the runner's server store, and
 * checks that they are shown again after going back. The second test checks the name rules and the
 * locks on a certified account. setUp starts StartActivity before each test, and tearDown settles
 * before stopping the runner. The pickers are driven as a user would: the gender wheel by touch
 * events on the latest popup, the region through the NumberPickers of the latest dialog.
 */
package com.quatenor.chery.chery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.Dialoglib.InterfaceLoading;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.MainActivity;
import com.quatenor.chery.ui.activity.StartActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheryPersonDetailActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.start(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
    }

    @After
    public void tearDown() {
        // Settles first so that work still queued from the test runs before the runner stops.
        runner.settle();
        runner.stop();
    }

    private void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        runner.settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicking the login row on the Mine tab opens the detail screen, and follow returns the
     * activity that click started.
     */
    private Activity openDetail(MainActivity main) throws Exception {
        tap(main, R.id.person_ll_login);
        return runner.follow();
    }

    /** Turns the wheel of the popup the screen shows down by one item, and confirms. */
    private void nextOnWheel() {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View wheel = content.findViewById(R.id.wheel1);
        // One row of the wheel in pixels as this helper computes it: 16sp converted to pixels,
        // times 1.1, times 2.2. Dragging up by that distance moves the selection on by one item.
        float item = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, wheel.getResources().getDisplayMetrics()) * 1.1f * 2.2f;
        long t = SystemClock.uptimeMillis();
        // The finger goes down, moves up by one row a second later and lifts at the same point, so
        // the drag is slow and spread over two seconds.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 50, 200 - item, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 50, 200 - item, 0));
        // The clock is advanced a second so the wheel finishes moving before yes is clicked.
        runner.advance(Duration.ofSeconds(1));
        content.findViewById(R.id.yes).performClick();
    }

    /**
     * Pre-order walk: each view is added before its children, so the list follows the order of the
     * view tree.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Picks the province and city of the given positions in the region picker, and confirms. */
    private void pickRegion(int province, int city) {
        List<View> views = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        View ok = null;
        for (View v : views) {
            if (v instanceof NumberPicker) {
                wheels.add((NumberPicker) v);
            } else if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                ok = v;
            }
        }
        // Wheels are taken in tree order, with the first as province and the second as city. Fewer
        // than two pickers makes get throw.
        wheels.get(0).setValue(province);
        wheels.get(1).setValue(city);
        ok.performClick();
    }

    @Test
    public void profileEditIsStoredAndShownAfterReload() throws Exception {
        MainActivity main = runner.mine("13800000001", "abc12345");
        Activity detail = openDetail(main);
        assertEquals("张三", text(detail, R.id.person_detail_et_name));
        assertEquals("男", text(detail, R.id.person_detail_tv_gender));
        assertEquals("安徽省芜湖市", text(detail, R.id.person_detail_tv_address));
        assertEquals("未认证", text(detail, R.id.person_detail_id));
        assertEquals("王五", text(detail, R.id.person_detail_tv_invited_person)); // who invited me
        assertEquals("芜湖鸠江授权店", text(detail, R.id.person_detail_tv_invited));

        tap(detail, R.id.person_detail_ll_photo);
        runner.pickPhoto(detail, UploadIdCardActivityTest.photo("avatar"));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject account = runner.server.store().accountByMobile("13800000001");
        assertTrue(account.get("avatarUrl").getAsString().contains("/files/"));

        ((EditText) detail.findViewById(R.id.person_detail_et_name)).setText("张小三");
        tap(detail, R.id.person_detail_ll_gender);
        // One step on the gender wheel changes the shown gender to the next value, which is stored
        // as gender "1".
        nextOnWheel();
        tap(detail, R.id.person_detail_ll_address);
        // Position 0 on both wheels gives the address asserted next and the city code 340100
        // checked after saving.
        pickRegion(0, 0);
        assertEquals("安徽省合肥市", text(detail, R.id.person_detail_tv_address));
        tap(detail, R.id.tv_right);
        assertTrue(detail.isFinishing());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof InterfaceLoading && d.isShowing())); // and its loading has closed
        assertEquals("张小三", account.get("displayName").getAsString());
        assertEquals("1", account.get("gender").getAsString());
        assertEquals("340100", account.get("cityCode").getAsString());

        runner.back(main); // the Mine tab reloads the account
        assertEquals("张小三", text(main, R.id.person_tv_name));
        detail = openDetail(main);
        assertEquals("张小三", text(detail, R.id.person_detail_et_name));
        assertEquals("女", text(detail, R.id.person_detail_tv_gender));
        assertEquals("安徽省合肥市", text(detail, R.id.person_detail_tv_address));
    }

    @Test
    public void nameRulesAndTheLockAfterCertification() throws Exception {
        Activity detail = openDetail(runner.mine("13800000001", "abc12345"));
        EditText name = detail.findViewById(R.id.person_detail_et_name);
        // An empty name and a one-character name are each rejected with their own toast. The
        // screen stays open and the stored name is unchanged.
        name.setText("");
        tap(detail, R.id.tv_right);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("李");
        tap(detail, R.id.tv_right);
        assertEquals("请输入正确的姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        assertEquals("张三", runner.server.store().accountByMobile("13800000001").get("displayName").getAsString());

        // the shop manager's real name is certified: name and gender are locked
        detail = openDetail(runner.mine("13800000003", "abc12345"));
        assertEquals("已认证", text(detail, R.id.person_detail_id));
        tap(detail, R.id.person_detail_ll_name);
        assertEquals("认证后姓名不可修改", ShadowToast.getTextOfLatestToast());
        tap(detail, R.id.person_detail_ll_gender);
        assertEquals("认证后性别不可修改", ShadowToast.getTextOfLatestToast());
        // The name field is also not focusable, so it cannot be typed into, on top of the row
        // click being blocked.
        assertFalse(detail.findViewById(R.id.person_detail_et_name).isFocusable());
    }
}
