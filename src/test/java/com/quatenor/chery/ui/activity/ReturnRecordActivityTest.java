/*
 * Drives the return-visit form for lead L1001 as a signed-in consultant and checks what the test
 * server stores. The form is started with no extras, so setUp saves the lead id in shared
 * preferences first. The test submits an empty note, then fills in the note, the next time and the
 * drive choice and submits again. It then checks the stored follow-up, the updated lead and the
 * move to the main screen.
 */
package com.quatenor.chery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.util.MySharedPreference;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReturnRecordActivityTest {
    private AppRunner runner;
    private ReturnRecordActivity a;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.signIn("13800000008", "xiaoshouguweng");
        MySharedPreference.save("leadUniqueId", "L1001"); // as the lead list saves it before a call or an SMS
        a = runner.start(ReturnRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReturnRecordActivity.class));
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** The return visit is stored for the lead, which turns visited; an empty note is refused. */
    @Test
    public void returnVisitIsStoredForTheLead() throws Exception {
        assertEquals(View.GONE, a.findViewById(R.id.return_record_driving_info_ll).getVisibility());
        a.findViewById(R.id.return_record_btn_commit).performClick();
        runner.settle();
        // The refusal only shows a toast; the later count of exactly one follow-up shows that
        // nothing was stored at this step.
        assertEquals("请填写回访备注", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_return_record_content)).setText("已电话沟通，周六来店试驾");
        a.findViewById(R.id.rl_next_time).performClick();
        runner.settle();
        runner.popup(R.id.yes).performClick(); // today
        // Tapping the drive image marks the lead for a test drive, which shows below as
        // isReservation 1 on the stored lead.
        a.findViewById(R.id.img_drive_or).performClick();
        runner.settle();
        Thread.sleep(1100); // commit ignores a second tap within a second
        a.findViewById(R.id.return_record_btn_commit).performClick();
        runner.settle();

        List<JsonObject> visits = runner.server.store().findAll("follows", "leadUniqueId", "L1001");
        assertEquals(1, visits.size());
        assertEquals("已电话沟通，周六来店试驾", visits.get(0).get("content").getAsString());
        // Choosing today in the date popup stores midnight of today in the system time zone, as
        // epoch milliseconds.
        assertEquals(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), visits.get(0).get("nextTime").getAsLong());
        JsonObject lead = runner.server.store().find("leads", "leadUniqueId", "L1001");
        // Submitting the visit also changes the lead's own record, so the lead is read back from
        // the leads table as well.
        assertEquals("10", lead.get("status").getAsString());
        assertEquals(1, lead.get("isReservation").getAsInt());
        assertEquals("回访记录提交完成", ShadowToast.getTextOfLatestToast());
        // A successful commit opens the main screen and finishes the form.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
