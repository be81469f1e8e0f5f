package com.quatenor.chery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.bruce.pickerview.LoopView;
import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.home.task.RelatedCustomerActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReceptionLogActivityTest {
    private AppRunner runner;
    private ReceptionLogActivity log;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.signIn("13800000008", "xiaoshouguweng");
        // as the list of receptions with an incomplete profile opens it for R1002
        log = runner.start(ReceptionLogActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReceptionLogActivity.class)
                .putExtra("leadExhibitionId", "R1002").putExtra("name", "").putExtra("cellphone", "")
                .putExtra("description", "看了远航 S7 的内饰").putExtra("isRecord", false));
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private void click(int id) {
        log.findViewById(id).performClick();
        runner.settle();
    }

    /** Picks the item of the wheel in the popup the click opened. */
    private void pick(int id, int index) {
        runner.openPopup(log.findViewById(id));
        runner.turn((LoopView) runner.popup(R.id.wheel1), index);
        runner.popup(R.id.yes).performClick();
        runner.settle();
    }

    private void fillAll() {
        ((EditText) log.findViewById(R.id.reception_log_name)).setText("马丽");
        ((EditText) log.findViewById(R.id.reception_log_phone)).setText("13911118888");
        pick(R.id.reception_log_series, 1);   // 远航 S7
        pick(R.id.reception_log_car_type, 0); // 远航 S7 2.0T 旗舰版
        pick(R.id.reception_log_from, 0);     // 自然到店
        pick(R.id.ll_reception_log_time, 1);  // 半个月内成交
    }

    /** The log creates the customer with its level and next follow, links the reception, then offers the leave-store SMS. */
    @Test
    public void logStoresTheCustomerWithLevelAndNextFollow() {
        fillAll();
        click(R.id.reception_log_rl_a);
        click(R.id.rl_next_time);
        runner.popup(R.id.yes).performClick(); // today
        click(R.id.tv_submit);

        JsonObject c = runner.server.store().find("customers", "cellphone1", "13911118888");
        assertNotNull(c);
        assertEquals("1", c.get("level").getAsString());
        assertEquals("103:远航 S7 2.0T 旗舰版", c.get("carIntent").getAsString());
        assertEquals("1", c.get("intentTime").getAsString());
        JsonObject r = runner.server.store().find("receptions", "id", "R1002");
        assertEquals(c.get("clientId").getAsString(), r.get("clientId").getAsString());
        assertTrue(r.get("perfected").getAsBoolean());
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        JsonObject task = runner.server.store().find("tasks", "clientId", c.get("clientId").getAsString());
        assertEquals(today, task.get("planTime").getAsLong());

        runner.advance(Duration.ofSeconds(3));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Intent sms = shadowOf(log).getNextStartedActivity();
        assertEquals(SendSmsActivity.class.getName(), sms.getComponent().getClassName());
        assertEquals("13911118888", sms.getStringExtra("phone"));
    }

    /** Linking the walk-in to an existing customer fills the form from the customer, with the day of its open follow-up task. */
    @Test
    public void linkingACustomerFillsTheForm() {
        click(R.id.reception_log_relevance);
        Intent request = shadowOf(log).getNextStartedActivityForResult().intent;
        RelatedCustomerActivity pick = runner.start(RelatedCustomerActivity.class, request);
        androidx.recyclerview.widget.RecyclerView list = pick.findViewById(R.id.recycler_view);
        AppRunner.tapRow(list, 0, R.id.tv_guanlian); // 刘洋, the newest of my customers
        runner.settleUntil(pick::isFinishing);
        shadowOf(log).receiveResult(request, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        runner.settle();
        assertEquals("13911110001", ((EditText) log.findViewById(R.id.reception_log_phone)).getText().toString());
        assertEquals("远航 S5", text(R.id.reception_log_series));
        assertEquals("远航 S5 1.5T 舒适版", text(R.id.reception_log_car_type));
        assertEquals(LocalDate.now().plusDays(1).toString(), text(R.id.tv_next_time)); // task TK1001
        assertEquals("", text(R.id.tv_next_come_time)); // never invited
    }

    private String text(int id) {
        return ((android.widget.TextView) log.findViewById(id)).getText().toString();
    }

    /** Holding the voice button fetches a speech token and starts dictation; the stand-in recognises nothing. */
    @Test
    public void voiceDictationStartsWithAToken() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        android.view.View voice = log.findViewById(R.id.btn_voice);
        long t = android.os.SystemClock.uptimeMillis();
        voice.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        runner.settle();
        assertTrue(!com.quatenor.chery.util.MySharedPreference.get("speech_token", "").isEmpty());
        voice.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 2000, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        runner.settle();
        assertEquals("看了远航 S7 的内饰", ((EditText) log.findViewById(R.id.ed_content_log)).getText().toString());
    }

    /** Declining to link the lead the typed phone belongs to clears the chosen times, their labels too. */
    @Test
    public void decliningTheFoundLeadClearsTheTimes() {
        fillAll();
        click(R.id.rl_next_time);
        runner.popup(R.id.yes).performClick();
        ((EditText) log.findViewById(R.id.reception_log_phone)).setText("13911110002"); // 陈静, my lead
        log.getClientByCellphone();
        runner.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit).performClick();
        assertEquals("", text(R.id.reception_log_time));
        assertEquals("", text(R.id.tv_next_time));
    }

    /** Without a level, or with defeat but no type, the log is refused. */
    @Test
    public void levelIsRequired() throws Exception {
        fillAll();
        click(R.id.tv_submit);
        assertEquals("请选择客户等级", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // submit ignores a second tap within a second
        click(R.id.reception_log_rl_f);
        click(R.id.tv_submit);
        assertEquals("请选择战败类型", ShadowToast.getTextOfLatestToast());
        assertEquals(null, runner.server.store().find("customers", "cellphone1", "13911118888"));
    }
}
