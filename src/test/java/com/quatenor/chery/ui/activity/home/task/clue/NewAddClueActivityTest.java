/*
 * Tests for the new-lead form, run against the runner's server store with one consultant signed
 * in. Each test types a phone number first, since typing it can look up an existing lead and show
 * a dialog before the rest of the form is filled. It then fills the form with the pick wheels,
 * submits, and checks the stored lead and the latest toast. The first test covers a new number.
 * The second covers a number owned by another consultant and one already owned by the signed-in
 * account.
 */
package com.quatenor.chery.ui.activity.home.task.clue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.bruce.pickerview.LoopView;
import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewAddClueActivityTest {
    /**
     * Built fresh before each test and stopped after it, so store changes made in one test do not
     * reach the next.
     */
    private AppRunner runner;
    private NewAddClueActivity a;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        // Every expectation on consultantId 10008 below depends on signing in as this account.
        runner.signIn("13800000008", "xiaoshouguweng");
        // The activity is started directly with an empty intent, so the form opens with no lead
        // preselected.
        a = runner.start(NewAddClueActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewAddClueActivity.class));
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /**
     * Opens the popup tied to view id, turns its first wheel to index, and confirms. Settling
     * afterwards lets the picked value reach the form before the next pick. The car pick comes
     * after the series pick, so the car wheel can only offer cars of the chosen series.
     */
    private void pick(int id, int index) {
        runner.openPopup(a.findViewById(id));
        runner.turn((LoopView) runner.popup(R.id.wheel1), index);
        runner.popup(R.id.yes).performClick();
        runner.settle();
    }

    /**
     * Only sets the phone text and settles. Any lookup or duplicate dialog it triggers is left for
     * the caller to handle.
     */
    private void phone(String phone) {
        ((EditText) a.findViewById(R.id.ed_phone)).setText(phone);
        runner.settle();
    }

    /**
     * The wheel indexes are zero-based. Index 1 of the gender wheel is the second entry, which is
     * why gender is later read back as 1.
     */
    private void fill(String name) {
        ((EditText) a.findViewById(R.id.ed_name)).setText(name);
        pick(R.id.clue_tv_gender, 1);   // 女
        pick(R.id.tv_car_series, 2);    // 启明 E3
        pick(R.id.tv_car, 1);           // 启明 E3 长续航版
        pick(R.id.tv_laiyuan, 2);       // 老客户推荐
        pick(R.id.tv_time, 2);          // 3个月内成交
        ((EditText) a.findViewById(R.id.ed_content_create)).setText("展厅外留资，想看新能源");
    }

    /** A lead with a new phone is created as mine, waiting for its visit. */
    @Test
    public void newPhoneCreatesALead() {
        // Entering the phone first matches the order the form expects. This number has no lead
        // yet, so no dialog needs dismissing.
        phone("13922229999");
        fill("吴桐");
        a.findViewById(R.id.tv_submit).performClick();
        runner.settle();
        JsonObject l = runner.server.store().find("leads", "phoneNum", "13922229999");
        assertNotNull(l);
        assertEquals("吴桐", l.get("clientName").getAsString());
        // The status is compared as a string, the way the store keeps it.
        assertEquals("12", l.get("status").getAsString());
        assertEquals("10008", l.get("consultantId").getAsString());
        // The car intent is stored as an id, a colon, and the name the car wheel showed, so the id
        // follows from the series and car picks together.
        assertEquals("105:启明 E3 长续航版", l.get("carIntent").getAsString());
        // Index 2 on the time wheel is stored unchanged as the string 2.
        assertEquals("2", l.get("intentTime").getAsString());
        assertEquals(1, l.get("gender").getAsInt());
        assertEquals("新建成功", ShadowToast.getTextOfLatestToast());
        // A successful create both shows the toast and closes the form.
        assertTrue(a.isFinishing());
    }

    /** My lead's phone links that lead and updates it; another consultant's lead blocks the form. */
    @Test
    public void duplicatePhonesAreCaught() throws Exception {
        phone("13922220004"); // 刘芳, 郑浩's lead
        // Confirming the duplicate dialog for another consultant's lead does not unlock the form.
        // The submit after it is still refused with the conflict toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        fill("刘芳");
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("当前信息冲突，无法提交", ShadowToast.getTextOfLatestToast());

        phone("13922220001"); // 王强, my lead L1001
        // Confirming here links the signed-in consultant's own lead. After settling, the form
        // holds that lead's data, such as the client name checked next.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        runner.settle();
        assertEquals("关联成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王强", ((EditText) a.findViewById(R.id.ed_name)).getText().toString());
        fill("王强");
        // The refused submit above counts as the earlier tap. Sleeping just over a second makes
        // sure this one is not dropped.
        Thread.sleep(1100); // submit ignores a second tap within a second
        a.findViewById(R.id.tv_submit).performClick();
        runner.settle();
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        JsonObject l = runner.server.store().find("leads", "leadUniqueId", "L1001");
        assertEquals("105:启明 E3 长续航版", l.get("carIntent").getAsString());
        // Exactly one lead has this phone afterwards, so submitting a linked lead updates it
        // rather than adding a second row.
        assertEquals(1, runner.server.store().findAll("leads", "phoneNum", "13922220001").size());
    }
}
