/*
 * Tests for the visitor headcount screen, which either starts a reception for the signed-in
 * consultant or records an invalid visit. The helpers read that consultant's receptions from the
 * store, and the tests compare the count before and after and inspect the last one. The first test
 * also shows that a second reception is refused while one is still receiving.
 */
package com.quatenor.chery.ui.activity.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomerNumActivityTest {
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

    private CustomerNumActivity open() {
        return runner.start(CustomerNumActivity.class, new Intent(RuntimeEnvironment.getApplication(), CustomerNumActivity.class));
    }

    /**
     * Only this consultant's receptions count, so other receptions in the store do not affect
     * before and after counts.
     */
    private List<JsonObject> receptions() {
        return runner.server.store().findAll("receptions", "consultantId", "10008");
    }

    /**
     * The newest reception is taken to be the last one appended to the store.
     */
    private JsonObject last() {
        return receptions().get(receptions().size() - 1);
    }

    /** A headcount starts a reception and opens it; a second one is refused while it lasts. */
    @Test
    public void headcountStartsAReception() throws Exception {
        int before = receptions().size();
        CustomerNumActivity num = open();
        // Tapping the button for three people stores number 3 and status receiving, then hands
        // over to the reception screen.
        num.findViewById(R.id.tv_3).performClick();
        runner.settle();
        assertEquals(before + 1, receptions().size());
        assertEquals("receiving", last().get("status").getAsString());
        assertEquals(3, last().get("number").getAsInt());
        assertTrue(num.isFinishing());
        assertEquals(NewReceptionActivity.class.getName(), runner.follow().getClass().getName());

        // A fresh screen is opened for the second try. While the first reception is still
        // receiving, the tap is refused and nothing is added.
        open().findViewById(R.id.tv_1).performClick();
        runner.settle();
        assertEquals("您还有正在接待的客户，请先完成接待", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, receptions().size());
    }

    /** An invalid visit is stored with the reason picked in the wheel. */
    @Test
    public void invalidVisitIsStoredWithItsReason() {
        CustomerNumActivity num = open();
        num.findViewById(R.id.tv_btnNext).performClick();
        // The reason wheel is read from the latest popup window, not from a dialog.
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming without turning the wheel keeps its first entry, which is stored as reason
        // type 1.
        pw.getContentView().findViewById(R.id.tv_ok).performClick();
        runner.settle();
        assertEquals("invalid", last().get("status").getAsString());
        assertEquals("1", last().get("reasonType").getAsString()); // 同行探店, the wheel's first
        assertTrue(num.isFinishing());
    }
}
