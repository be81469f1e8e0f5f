/*
 * Tests the lead follow-up list, opened in setUp after signing in, together with the recycler view
 * it keeps for all steps. Tab counts are compared with the store through mine() rather than fixed
 * numbers. A search narrows the list to one lead, whose row, SMS icon and phone icon each start a
 * screen that next() reads in turn. After a simulated 40-second call, the return-visit screen
 * stores a follow record for that lead.
 */
package com.quatenor.chery.ui.activity.home.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import com.quatenor.chery.ui.activity.ReturnRecordActivity;
import com.quatenor.chery.ui.activity.SendSmsActivity;
import com.quatenor.chery.util.MySharedPreference;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FollowClueActivityTest {
    private AppRunner runner;
    private FollowClueActivity a;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.signIn("13800000008", "xiaoshouguweng");
        a = runner.start(FollowClueActivity.class, new Intent(RuntimeEnvironment.getApplication(), FollowClueActivity.class));
        rv = a.findViewById(R.id.rv);
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /**
     * Lays out the list first so the holder for the position exists; otherwise itemView would
     * throw on a null holder.
     */
    private View row(int position) {
        AppRunner.layOut(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts leads of consultant 10008 that have a leadUniqueId and the given status; leads
     * without that field are never counted.
     */
    private long mine(String status) {
        return runner.server.store().findAll("leads", "consultantId", "10008").stream()
                .filter(l -> l.has("leadUniqueId") && status.equals(l.get("status").getAsString())).count();
    }

    /**
     * Each call takes the next started activity from the application's queue, so each tap must be
     * followed by exactly one read.
     */
    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Two status tabs and a search over my leads; a row opens its detail, the icons text or call it, and a call ends in its return visit. */
    @Test
    public void tabsSearchDetailSmsAndCall() throws Exception {
        // The first tab lists every lead of status "12", and the first row is checked by name.
        assertEquals(mine("12"), rv.getAdapter().getItemCount());
        assertEquals("王强", ((TextView) row(0).findViewById(R.id.tv_name)).getText().toString());

        // lay2 switches to the tab of status "10".
        a.findViewById(R.id.lay2).performClick();
        runner.settle();
        assertEquals(mine("10"), rv.getAdapter().getItemCount());
        // ll_right opens the search field, whose text then filters the current tab.
        a.findViewById(R.id.ll_right).performClick();
        runner.settle();
        ((EditText) a.findViewById(R.id.et_search)).setText("李娜");
        runner.settle();
        assertEquals(1, rv.getAdapter().getItemCount());

        row(0).performClick();
        Intent detail = next();
        assertEquals(FollowClueDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("L1002", detail.getStringExtra("id"));
        // A row opens the detail with its lead id and a type of 1.
        assertEquals(1, detail.getIntExtra("type", 0));

        row(0).findViewById(R.id.iv_sms).performClick();
        Intent sms = next();
        assertEquals(SendSmsActivity.class.getName(), sms.getComponent().getClassName());
        assertEquals("13922220002", sms.getStringExtra("phone"));
        assertEquals(1, sms.getIntExtra("from", 0));
        // Tapping SMS also records the lead's id in shared preferences.
        assertEquals("L1002", MySharedPreference.get("leadUniqueId", ""));

        // Permissions and telephony state are set just before the call icon is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        shadowOf((TelephonyManager) a.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");
        // as on Android 10 and later, where the SIM's serial number is not this app's to read
        shadowOf((TelephonyManager) a.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        row(0).findViewById(R.id.iv_phone).performClick();
        Intent call = next();
        // The call is placed directly with ACTION_CALL, not through the dialer.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13922220002", call.getDataString());
        // Before dialing, the tap marks the call as coming from the return record and sets the
        // static follow way, so this state outlives the screen.
        assertEquals("returnRecord", MySharedPreference.get("callFrom", ""));
        assertEquals("3", Config.followWay);

        runner.call(Duration.ofSeconds(40)); // when the call ends, the return visit opens and stores it for the lead
        // The screen opened after the call is the return-visit screen.
        ReturnRecordActivity r = (ReturnRecordActivity) runner.followScreen();
        ((EditText) r.findViewById(R.id.et_return_record_content)).setText("电话回访，客户考虑中");
        r.findViewById(R.id.return_record_btn_commit).performClick();
        runner.settle();
        JsonObject visit = runner.server.store().find("follows", "leadUniqueId", "L1002");
        assertEquals("电话回访，客户考虑中", visit.get("content").getAsString());
        // The stored duration is the 40 seconds the simulated call lasted.
        assertEquals(40, visit.get("duration").getAsInt());
    }
}
