/*
 * Tests the consultant's home dashboard and its reception card. Each test signs in as consultant
 * 10008 and hosts Fragment_Home through the runner. order seeds sales orders, and count recomputes
 * a figure from the store so the assertion follows the seeded data. walkIn registers a walk-in at
 * the front desk and returns the reception it started. The card's entries are then tapped, and tap
 * returns the activity each one opened, or null when nothing opened.
 */
package com.quatenor.chery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.receive.CustomerNumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Fragment_HomeTest {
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

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The id is the table size plus one, so after the clear the three orders get ids 1, 2 and 3.
     * Status "1" and createAt now place each one in this month.
     */
    private void order(String consultantId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", runner.server.store().table("salesOrders").size() + 1);
        o.addProperty("consultantId", consultantId);
        o.addProperty("status", "1");
        o.addProperty("createAt", System.currentTimeMillis());
        runner.server.store().table("salesOrders").add(o);
    }

    /** How many records of the table belong to 10008 and pass the test. */
    private String count(String table, java.util.function.Predicate<JsonObject> p) {
        return String.valueOf(runner.server.store().table(table).stream()
                .filter(o -> o.has("consultantId") && "10008".equals(o.get("consultantId").getAsString()) || o.has("userId") && "10008".equals(o.get("userId").getAsString()))
                .filter(p).count());
    }

    /** The dashboard's figures are those of the consultant's records; a reception in progress shows its card. */
    @Test
    public void dashboardShowsTheConsultantsFigures() {
        // After the clear, 10008 has one order and 10009 has two, so 10008 has completed 1 and
        // ranks second.
        runner.server.store().table("salesOrders").clear(); // this month's orders are the test's own
        order("10008");
        order("10009");
        order("10009");
        FragmentActivity host = runner.host(new Fragment_Home());

        assertEquals("10", text(host, R.id.tv_saleTarget));
        assertEquals("1", text(host, R.id.tv_completedNum));
        assertEquals("2", text(host, R.id.tv_rank));             // 郑浩 has two orders this month
        assertEquals(count("leads", l -> l.has("leadUniqueId") && "12".equals(l.get("status").getAsString())), text(host, R.id.tv_num4));
        // This is the start of tomorrow in the device's zone. An open task with a planTime before
        // it is due today or overdue and counts toward the follow-up figure.
        long tomorrow = java.time.LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(count("tasks", t -> "open".equals(t.get("status").getAsString()) && t.get("planTime").getAsLong() < tomorrow), text(host, R.id.tv_genjin));
        assertEquals(count("salesMessages", m -> !m.get("read").getAsBoolean()), text(host, R.id.tv_message));
        assertEquals(count("receptions", e -> !e.get("perfected").getAsBoolean()), text(host, R.id.tv_customer_info_perfection_num));
        assertEquals("0", text(host, R.id.tv_zhanting_num));     // nobody invited for today
        assertEquals(View.VISIBLE, host.findViewById(R.id.lay_zhanting).getVisibility());
        RecyclerView messages = host.findViewById(R.id.recycler_view_msg);
        // Four messages are seeded and the list keeps three. The first laid-out child must carry
        // the expected text.
        assertEquals(3, messages.getAdapter().getItemCount());  // the latest three of four
        AppRunner.layOut(messages);
        assertEquals("您有新的线索待回访，请及时处理", ((TextView) messages.getChildAt(0).findViewById(R.id.tv_message)).getText().toString());

        JsonObject r = new JsonObject();
        r.addProperty("id", "R9");
        r.addProperty("consultantId", "10008");
        r.addProperty("exhibitionType", 1);
        r.addProperty("number", 7);
        r.addProperty("name", "钱多多");
        r.addProperty("cellphone", "13911119999");
        r.addProperty("status", "receiving");
        r.addProperty("inStoreTime", System.currentTimeMillis());
        runner.server.store().table("receptions").add(r);
        // Going back to the host reloads the dashboard, which picks up the reception added above.
        runner.back(host);

        assertEquals(View.VISIBLE, host.findViewById(R.id.lay_zhanting2).getVisibility());
        // The card shows name, phone and party size; a party of 7 is shown as "5+人".
        assertEquals("钱多多 13911119999 5+人", text(host, R.id.tv_zhanting_info));
    }

    /** A walk-in of three registered at the front desk; the reception it starts. */
    private JsonObject walkIn() {
        runner.start(CustomerNumActivity.class, new Intent(RuntimeEnvironment.getApplication(), CustomerNumActivity.class))
                .findViewById(R.id.tv_3).performClick();
        runner.settle();
        // findFirst takes the first receiving reception of 10008; get throws if the tap created
        // none.
        return runner.server.store().findAll("receptions", "consultantId", "10008").stream()
                .filter(e -> "receiving".equals(e.get("status").getAsString())).findFirst().get();
    }

    /** The reception card's four entries open that reception's steps: test drive, calculation, order, its record. */
    @Test
    public void receptionCardOpensTheReceptionSteps() throws Exception {
        String id = walkIn().get("id").getAsString();
        FragmentActivity host = runner.host(new Fragment_Home());

        Activity drive = runner.tap(host.findViewById(R.id.tv_zhanting_test_driver));
        assertEquals("试驾接待", text(drive, R.id.title_name));
        // The drive screen must carry the reception id so its steps attach to this reception.
        assertEquals(id, drive.getIntent().getStringExtra("leadExhibitionId"));
        assertEquals("展厅接待-试算", text(runner.tap(host.findViewById(R.id.tv_zhanting_test_calculate)), R.id.title_name));
        assertEquals("展厅接待-下单", text(runner.tap(host.findViewById(R.id.tv_zhanting_order_achieve)), R.id.title_name));
        Activity log = runner.tap(host.findViewById(R.id.tv_zhanting_complete_info));
        assertEquals(ReceptionLogActivity.class, log.getClass());
        assertEquals(id, log.getIntent().getStringExtra("leadExhibitionId"));
    }

    /**
     * A tap re-reads the reception first: once it has ended, the card turns to the invitations and
     * opens nothing; the invited card then opens the invited customers (armed by the reply before).
     */
    @Test
    public void endedReceptionTurnsToTheInvitedCard() throws Exception {
        JsonObject reception = walkIn();
        FragmentActivity host = runner.host(new Fragment_Home());
        // The status is changed only after the home screen has loaded, so only a re-read on tap
        // can see that the reception ended.
        reception.addProperty("status", "left");

        // tap yields null because no activity starts once the reception has ended.
        assertNull(runner.tap(host.findViewById(R.id.tv_zhanting_test_driver)));
        assertEquals(View.GONE, host.findViewById(R.id.lay_zhanting2).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.lay_zhanting).getVisibility());
        assertEquals(InvitedToStoreActivity.class, runner.tap(host.findViewById(R.id.lay_zhanting)).getClass());
    }
}
