/*
 * Tests the screen of lead commission awards that a city operator pays, with the list filtered by
 * delivery month, searched by keyword and shown ten to a page. award writes records straight into
 * the server store before sign-in. leads reads back the lead numbers the list shows, scrolling to
 * rows that are not yet bound. The month picker is a popup of LoopView wheels, which spin drags by
 * touch until the wanted item is selected. Fixed clock advances between steps let each refresh
 * close before the next action.
 */
package com.quatenor.chery.chery.activity;

import static com.quatenor.chery.chery.activity.MyWalletActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bruce.pickerview.LoopView;
import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.chery.dialog.ClueCommssionPayExplainDialog;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.ui.activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job C32: the city operator manager's lead awards, by delivery month and by keyword, paged. */
@RunWith(RobolectricTestRunner.class)
public class ClueCommissionPayActivityTest {
    /**
     * Created before each test. It is settled and then stopped after each test.
     */
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.settle();
        runner.stop();
    }

    /** An award the city operator pays, delivered on the 10th of the month monthsAgo before this one. */
    private Calendar award(String leadNo, String phone, int monthsAgo) {
        // The day is set to 10 before going back monthsAgo months, so the day stays 10 in every
        // target month. Calendar.add would clamp a day of 31 to the end of a shorter month. The
        // time of day is left as now, and the create and delivery times are the same instant.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 10);
        c.add(Calendar.MONTH, -monthsAgo);
        JsonObject a = new JsonObject();
        a.addProperty("id", "A-" + leadNo);
        a.addProperty("accountId", "10001");
        a.addProperty("payerOrgId", "ORG-CITY-WH");
        a.addProperty("leadNo", leadNo);
        a.addProperty("commissionType", "1");
        a.addProperty("amount", "300.00");
        a.addProperty("shareStatus", 0);
        a.addProperty("phone", phone);
        a.addProperty("categoryName", "远航 S5");
        a.addProperty("itemName", "远航 S5 1.5T 舒适版");
        a.addProperty("createTime", c.getTimeInMillis());
        a.addProperty("deliverTime", c.getTimeInMillis());
        // Added straight to the commissions table, so the award must exist before the screen loads
        // it.
        runner.server.store().table("commissions").add(a);
        return c;
    }

    /** The lead numbers the list shows, top to bottom. */
    private List<String> leads(Activity a, int listId) {
        // Idles the main looper for 100 ms so that pending layout runs before any rows are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = a.findViewById(listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // A row that is off screen has no holder. Scrolling to it and idling again binds it,
            // and if it is still null the next line throws.
            if (row == null) {
                list.scrollToPosition(i);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                row = list.findViewHolderForAdapterPosition(i);
            }
            // Removes the label prefix so that only the lead number is kept.
            out.add(((TextView) row.itemView.findViewById(R.id.icon_pay_num)).getText().toString().replace("线索编号：", ""));
        }
        return out;
    }

    /** Drags a wheel of the time picker slowly until the item at index is in its centre, and lets go. */
    private void spin(LoopView wheel, int index) {
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves the finger up when the target index is higher and down when it is lower, 2 px
        // every 50 ms, until the selected item equals index.
        int step = index > wheel.getSelectedItem() ? -2 : 2;
        while (wheel.getSelectedItem() != index) {
            y += step;
            t += 50;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Pauses for 300 ms at the same point and then lifts, so the release carries no speed from
        // the last moves.
        t += 300;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t + 300, t + 300, MotionEvent.ACTION_UP, x, y, 0));
        runner.advance(Duration.ofSeconds(1));
    }

    /** Picks the year and month of c in the delivery-time picker. */
    private void pickMonth(Activity pay, Calendar c) {
        runner.advance(Duration.ofSeconds(3)); // the last refresh has closed
        pay.findViewById(R.id.pay_ll_time).performClick();
        runner.settle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int nowYear = Calendar.getInstance().get(Calendar.YEAR);
        // The year wheel's index is taken to start ten years before the current year, so three
        // years back is index 7 and the current year is 10. The month wheel index is
        // Calendar.MONTH, which is zero-based, so March is 2.
        spin(popup.findViewById(R.id.wheel1), 10 + c.get(Calendar.YEAR) - nowYear);
        spin(popup.findViewById(R.id.wheel2), c.get(Calendar.MONTH));
        popup.findViewById(R.id.yes).performClick();
        runner.settle();
    }

    @Test
    public void awardsByDeliveryMonthAndByKeyword() throws Exception {
        // Adds thirteen awards: L3001 four months back, and L2002 to L2012 plus L2001 three months
        // back, with phone numbers built from the loop counter. With the four already stored, that
        // makes the seventeen counted below.
        Calendar earlier = award("L3001", "13655550001", 4);
        for (int i = 2; i <= 12; i++) {
            award(String.format("L20%02d", i), "1366666" + String.format("%04d", i), 3);
        }
        Calendar later = award("L2001", "13677770001", 3);

        MainActivity main = runner.mine("13800000002", "abc12345");
        main.findViewById(R.id.person_organization_ll_pay).performClick();
        Activity pay = runner.follow();
        assertEquals(ClueCommissionPayActivity.class, pay.getClass());
        assertEquals(10, leads(pay, R.id.pay_rv).size()); // the first page of all 17

        pickMonth(pay, later);
        // Calendar.MONTH is zero-based, hence the +1. The label is only checked to start with
        // year, month and a dash, with the month unpadded.
        String month = later.get(Calendar.YEAR) + "-" + (later.get(Calendar.MONTH) + 1) + "-";
        assertTrue(text(pay, R.id.pay_tv_time).startsWith(month));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.pay_tv_cancel).getVisibility());
        List<String> rows = leads(pay, R.id.pay_rv);
        assertEquals(10, rows.size());
        runner.advance(Duration.ofSeconds(3));
        // Twelve awards fall three months back: ten on the first page and the last two after one
        // pull-up, all with lead numbers starting L20.
        runner.pullUp(pay.findViewById(R.id.pay_srl));
        rows = leads(pay, R.id.pay_rv);
        assertEquals(12, rows.size());
        assertTrue(rows.stream().allMatch(l -> l.startsWith("L20")));

        pickMonth(pay, earlier);
        // Only L3001 falls four months back. Its row opens a web detail page whose URL carries the
        // lead number and a carSeries parameter.
        assertEquals(List.of("L3001"), leads(pay, R.id.pay_rv));
        ((RecyclerView) pay.findViewById(R.id.pay_rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(pay).getNextStartedActivity();
        assertEquals(X5HybridActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("url").startsWith(runner.server.baseUrl() + "/h5/clue/detail/L3001?carSeries="));

        runner.advance(Duration.ofSeconds(3));
        // Cancelling the month filter empties the label and goes back to the first page of all
        // awards.
        pay.findViewById(R.id.pay_tv_cancel).performClick();
        runner.settle();
        assertEquals("", text(pay, R.id.pay_tv_time));
        assertEquals(10, leads(pay, R.id.pay_rv).size());

        runner.settle();
        pay.findViewById(R.id.lay_right).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ClueCommssionPayExplainDialog);
        ShadowDialog.getLatestDialog().dismiss();

        runner.settle();
        pay.findViewById(R.id.pay_iv_search).performClick();
        Activity search = runner.follow();
        runner.advance(Duration.ofSeconds(3));
        EditText word = search.findViewById(R.id.item_et_search);
        // Among the awards added here, only L3001's phone contains this prefix, so it is the only
        // row found.
        word.setText("1365555");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        runner.settle();
        assertEquals(List.of("L3001"), leads(search, R.id.search_rv));
        runner.advance(Duration.ofSeconds(3));
        word.setText("L000");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        runner.settle();
        // These lead numbers come from the data already in the store, not from this test, and the
        // list must show them in this order.
        assertEquals(List.of("L0008", "L0006", "L0005"), leads(search, R.id.search_rv));
    }
}
