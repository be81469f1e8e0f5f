/*
 * Opens the customer's edit screen the way the detail screen does, by taking the intent that the
 * detail's revise button starts. It then checks the empty-name refusal, the stored edit, and that
 * the detail shows the new name on return. The detail activity stays alive throughout, so
 * runner.back can bring it back once the edit finishes.
 */
package com.quatenor.chery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReviseCustomerRecordActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.signIn("13800000008", "xiaoshouguweng");
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** The profile tab's edit is stored and shown back; an empty name is refused. */
    @Test
    public void editIsStoredAndShown() throws Exception {
        CustomerDetailActivity detail = runner.start(CustomerDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CustomerDetailActivity.class).putExtra("clientId", "C1001"));
        detail.findViewById(R.id.fg_customer_revise).performClick();
        // The edit screen is started with exactly the intent the detail screen built, so it gets
        // the same extras a user's tap would give.
        Intent edit = shadowOf(detail).getNextStartedActivity();
        ReviseCustomerRecordActivity a = runner.start(ReviseCustomerRecordActivity.class, edit);
        EditText name = a.findViewById(R.id.revise_info_tv_name);
        assertEquals("刘洋", name.getText().toString());

        name.setText("");
        a.findViewById(R.id.revise_details_tv_submit).performClick();
        // The empty-name check gives its toast without a settle, before anything is sent.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        name.setText("刘洋洋");
        runner.settle();
        // Keeps this submit more than a second after the refused one, the same wait the
        // return-visit test uses because quick second taps are ignored.
        Thread.sleep(1100);
        a.findViewById(R.id.revise_details_tv_submit).performClick();
        runner.settle();
        assertEquals("资料修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        JsonObject c = runner.server.store().find("customers", "clientId", "C1001");
        assertEquals("刘洋洋", c.get("name").getAsString());
        // Fields not touched on the form, such as the intended car, keep their stored value.
        assertEquals("101:远航 S5 1.5T 舒适版", c.get("carIntent").getAsString());

        runner.back(detail);
        // On return, both the header name and the profile tab's name field show the edit.
        assertEquals("刘洋洋", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("刘洋洋", ((TextView) detail.findViewById(R.id.fg_customer_info_name)).getText().toString());
    }
}
