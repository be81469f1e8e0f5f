/*
 * Each test adds reception R9001, with status "receiving" and no client, to the store. It then
 * opens ReceptionTaskActivity on that reception, sometimes with a "cellphone" or "isRecord" extra.
 * submit() fills name and phone and taps submit. The assertions read the store's customers and the
 * reception record to see whether a customer was created and linked, or the form was refused.
 */
package com.quatenor.chery.ui.activity.home.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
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
public class ReceptionTaskActivityTest {
    private AppRunner runner;
    /**
     * The same object is added to the receptions table, so the server's updates to it show here.
     */
    private JsonObject reception;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.signIn("13800000008", "xiaoshouguweng");
        reception = new JsonObject();
        reception.addProperty("id", "R9001");
        reception.addProperty("consultantId", "10008");
        reception.addProperty("exhibitionType", 1);
        reception.addProperty("number", 2);
        // An empty clientId means no customer is linked yet; the tests compare against this.
        reception.addProperty("clientId", "");
        reception.addProperty("status", "receiving");
        reception.addProperty("inStoreTime", System.currentTimeMillis());
        runner.server.store().table("receptions").add(reception);
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private ReceptionTaskActivity open(String cellphone) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReceptionTaskActivity.class).putExtra("leadExhibitionId", "R9001");
        // With null the "cellphone" extra is left out entirely.
        if (cellphone != null) {
            i.putExtra("cellphone", cellphone);
        }
        return runner.start(ReceptionTaskActivity.class, i);
    }

    private void submit(ReceptionTaskActivity a, String name, String phone) {
        ((EditText) a.findViewById(R.id.ed_name)).setText(name);
        ((EditText) a.findViewById(R.id.ed_phone)).setText(phone);
        a.findViewById(R.id.tv_submit).performClick();
        // Settles so the submit request and its response are handled before the store is checked.
        runner.settle();
    }

    /** The walk-in's form creates the customer and links it to the reception. */
    @Test
    public void formCreatesTheCustomerOfTheReception() {
        submit(open(null), "钱多多", "13911119999");
        JsonObject c = runner.server.store().find("customers", "cellphone1", "13911119999");
        assertNotNull(c);
        assertEquals("钱多多", c.get("name").getAsString());
        assertEquals("10008", c.get("consultantId").getAsString());
        assertEquals(c.get("clientId").getAsString(), reception.get("clientId").getAsString());
        // The mask tests only bit 65536 of mark, whatever the other bits hold.
        assertEquals(65536, c.get("mark").getAsLong() & 65536);
    }

    /** An empty name is refused, and a phone that belongs to another consultant's customer blocks the form. */
    @Test
    public void emptyNameAndAnotherConsultantsPhoneAreRefused() {
        submit(open(null), "", "13911119999");
        assertEquals("请输入客户姓名", ShadowToast.getTextOfLatestToast());

        // Opening with a phone number shows a dialog first; its tv_ok must be tapped before the
        // form is filled.
        ReceptionTaskActivity a = open("13911110004"); // 孙丽, 郑浩's customer
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        submit(a, "孙丽", "13911110004");
        assertEquals("当前输入的客户信息冲突，请重新输入", ShadowToast.getTextOfLatestToast());
        // The refusal creates no customer and leaves the reception unlinked.
        assertNull(runner.server.store().find("customers", "cellphone1", "13911119999"));
        assertEquals("", reception.get("clientId").getAsString());
    }

    /** A visit on record that loads before the option lists keeps the customer's source and media on submit. */
    @Test
    public void recordedVisitKeepsTheSourceWhileTheOptionsAreMissing() {
        // Empties appClientSources in the lead options, so the form has no source options to
        // match.
        runner.server.store().doc("leadOptions").getAsJsonObject().getAsJsonObject("leadSourceDto").add("appClientSources", new JsonArray());
        // Links the reception to an existing customer before the screen opens, so the record loads
        // that customer.
        reception.addProperty("clientId", "C1002"); // 陈静, from an online promotion
        ReceptionTaskActivity a = runner.start(ReceptionTaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReceptionTaskActivity.class)
                .putExtra("leadExhibitionId", "R9001").putExtra("isRecord", true));
        // Submits without editing, so the customer's stored source and media must survive
        // unchanged.
        a.findViewById(R.id.tv_submit).performClick();
        runner.settle();
        JsonObject c = runner.server.store().find("customers", "clientId", "C1002");
        assertEquals("online_promotion", c.get("appClientSource").getAsString());
        assertEquals("春季团购", c.get("mediaDesc").getAsString());
    }
}
