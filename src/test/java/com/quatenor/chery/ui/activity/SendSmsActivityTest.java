/*
 * Tests SendSmsActivity against Robolectric's shadow SMS manager. The send helper opens the screen
 * with the extras the customer detail passes, types the text and taps send. When a message went
 * out, it then fires that message's sent PendingIntent with RESULT_OK. The first test checks the
 * message, the toast, the follow-up screen and the saved phone for a consultant, then repeats the
 * send as a manager; the second test checks that an empty text is refused.
 */
package com.quatenor.chery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.receive.GenJinHuiFangActivity;
import com.quatenor.chery.util.MySharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendSmsActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** Sends the text to the customer as the detail's SMS icon opens it (from 3); the phone reports it sent. */
    private SendSmsActivity send(String text) throws Exception {
        SendSmsActivity a = runner.start(SendSmsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SendSmsActivity.class)
                .putExtra("name", "刘洋").putExtra("phone", "13911110001").putExtra("from", 3));
        // The send tap comes after these lines, so sending finds the permissions granted and a SIM
        // operator set on the telephony shadow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS,
                "android.permission.WRITE_SMS", Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) a.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");
        ((EditText) a.findViewById(R.id.ed_content)).setText(text);
        a.findViewById(R.id.tv_send).performClick();
        runner.settle();
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        // No recorded message means the activity refused the text, and then there is no sent
        // intent to fire.
        if (sms != null) {
            // Firing the sent PendingIntent with RESULT_OK runs the activity's sent-result
            // handling, which the toast and the next-screen checks depend on.
            sms.getSentIntent().send(a, Activity.RESULT_OK, null);
            runner.settle();
        }
        return a;
    }

    /** The SMS goes to the customer's phone; a consultant then records the follow-up, a manager does not. */
    @Test
    public void smsGoesOutThenTheConsultantFollowsUp() throws Exception {
        runner.signIn("13800000008", "xiaoshouguweng");
        SendSmsActivity a = send("刘先生您好，周末店内有试驾活动，欢迎到店。");
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("13911110001", sms.getDestinationAddress());
        assertEquals("刘先生您好，周末店内有试驾活动，欢迎到店。", sms.getText());
        assertEquals(a.getString(R.string.send_sms_success), ShadowToast.getTextOfLatestToast());
        assertEquals(GenJinHuiFangActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Besides opening the follow-up screen, a consultant's send leaves the customer's phone in
        // shared preferences under customer_phone.
        assertEquals("13911110001", MySharedPreference.get("customer_phone", ""));
        assertTrue(a.isFinishing());

        // Changing permission_type to xiaoshoujingli after sign-in changes the outcome: no
        // follow-up screen opens, but the activity still finishes.
        MySharedPreference.save("permission_type", "xiaoshoujingli");
        a = send("经理回访：感谢您的到店。");
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
    }

    /** An empty text is not sent. */
    @Test
    public void emptyTextIsNotSent() throws Exception {
        runner.signIn("13800000008", "xiaoshouguweng");
        SendSmsActivity a = send("");
        // An empty text gets the send_sms_too_much string as its toast, and no SMS is recorded at
        // all.
        assertEquals(a.getString(R.string.send_sms_too_much), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
    }
}
