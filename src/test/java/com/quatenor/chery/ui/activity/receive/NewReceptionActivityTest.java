/*
 * Tests for the screen of a reception in progress. Setup seeds a receiving reception for the
 * signed-in consultant with a headcount and no client, plus one quote linked to it by exhibition
 * id. The test checks how the headcount and the quote are shown, that the details form is opened
 * with the reception id, and that ending the reception marks it left.
 */
package com.quatenor.chery.ui.activity.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.home.task.ReceptionTaskActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewReceptionActivityTest {
    private AppRunner runner;
    /**
     * Kept so the test can read the status change on the same object it added to the store.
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
        reception.addProperty("number", 3);
        // An empty client id seeds a reception with no client attached yet.
        reception.addProperty("clientId", "");
        reception.addProperty("status", "receiving");
        // The seeded status of receiving is what marks this as the reception in progress.
        reception.addProperty("inStoreTime", System.currentTimeMillis());
        runner.server.store().table("receptions").add(reception);
        JsonObject quote = new JsonObject();
        quote.addProperty("id", "Q9001");
        // The quote is tied to the reception only through this field, which equals the reception
        // id.
        quote.addProperty("exhibitionId", "R9001");
        quote.addProperty("carIntent", "101:远航 S5 1.5T 舒适版");
        quote.addProperty("carConfig", "CF101B:自动舒适型");
        quote.addProperty("purchaseType", "0");
        quote.addProperty("createAt", String.valueOf(System.currentTimeMillis()));
        quote.addProperty("cost", 12000); // kept in yuan
        quote.addProperty("totalAmount", 111900);
        quote.addProperty("comInsure", 3800);
        quote.addProperty("vehicleCleanPrice", 99900);
        runner.server.store().table("carCalculations").add(quote);
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** The reception in progress shows its headcount and quotes, opens its form, and ends when the customer leaves. */
    @Test
    public void receptionInProgressEndsWhenTheCustomerLeaves() {
        NewReceptionActivity a = runner.start(NewReceptionActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewReceptionActivity.class));
        // The headcount of 3 is shown with a suffix, giving 3人.
        assertEquals("3人", ((TextView) a.findViewById(R.id.tv_num)).getText().toString());
        LinearLayout quotes = a.findViewById(R.id.layitem);
        assertEquals(1, quotes.getChildCount());
        // Only the text after each colon is shown, joined with no space. The car intent and the
        // config together produce this one string.
        assertEquals("远航 S5 1.5T 舒适版自动舒适型", ((TextView) quotes.getChildAt(0).findViewById(R.id.tv_car)).getText().toString());
        // The total of 111900 is shown as a float with one decimal place after the currency sign.
        assertEquals("¥ 111900.0", ((TextView) quotes.getChildAt(0).findViewById(R.id.tv_fee)).getText().toString()); // read in fen

        a.findViewById(R.id.lay_ziliao).performClick();
        runner.settle();
        Intent form = shadowOf(a).getNextStartedActivity();
        assertEquals(ReceptionTaskActivity.class.getName(), form.getComponent().getClassName());
        // The form gets the reception id as its lead exhibition extra.
        assertEquals("R9001", form.getStringExtra("leadExhibitionId"));

        a.findViewById(R.id.btn_next).performClick();
        runner.settle();
        // Read from the seeded object, so the status the screen set is visible here.
        assertEquals("left", reception.get("status").getAsString());
        assertEquals("客户离店", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
