/*
 * Checks the notification centre. A message added on the stub server appears under its topic, with
 * red unread dots on the Mine screen, in the centre's topic list and in the topic's message list.
 * The open helper walks from the centre to a topic, to a message and to its target; it then
 * asserts the message is read on the server and its dot is gone once the test is back on the topic
 * screen. The test opens a web-page message and a withdrawal message, then shows that the badges
 * stay until the last unread message, which has no target, is read.
 */
package com.quatenor.chery.chery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationCenterActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /**
     * Scrolls to the position and idles the main looper so the row is bound and laid out. Without
     * this, findViewHolderForAdapterPosition can give null for an off-screen row. Package-private
     * so other tests can reuse it.
     */
    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // The Activity form of the lookup, searching from the window's decor view.
        return text(activity.getWindow().getDecorView(), id);
    }

    private boolean isRead(String id) {
        // Reads the server's isRead flag, so the test checks what the app reported and not only
        // what it draws.
        return runner.server.store().find("messages", "id", id).get("isRead").getAsBoolean();
    }

    /** Opens a topic's message: it turns read on the server and in the list, and its target opens. */
    private Activity open(NotificationCenterActivity centre, int topic, int position, String messageId) throws Exception {
        // runner.tap clicks the view and returns the screen that opens, or null when none opens,
        // as the M001 case shows.
        NotificationCenterDetailActivity detail = (NotificationCenterDetailActivity) runner.tap(row(centre, R.id.notification_center_rv_list, topic));
        View message = row(detail, R.id.notification_center_detail_rv_list, position);
        // The dot must show before opening, so the later GONE proves a change.
        assertEquals(View.VISIBLE, message.findViewById(R.id.notification_center_detail_tv_red).getVisibility());
        Activity target = runner.tap(message);
        assertTrue(isRead(messageId));
        // Lets the detail screen's header finish before the test goes back to it.
        runner.advance(Duration.ofSeconds(3)); // the pull-to-refresh header closes
        runner.back(detail);
        // Back on the detail screen, the row must be redrawn with its dot hidden.
        assertEquals(View.GONE, row(detail, R.id.notification_center_detail_rv_list, position)
                .findViewById(R.id.notification_center_detail_tv_red).getVisibility());
        return target;
    }

    @Test
    public void messagesOfTwoTopicsOpenTheirTargetsAndTurnRead() throws Exception {
        ApiServer server = runner.server;
        // The added message becomes the newest in topic 0, whose row then previews its content.
        server.addMessage("13800000001", "T1", "春季活动", "春季推广活动已开始");
        // Gives the message a jump URL on the stub server, so opening it starts the hybrid web
        // screen.
        server.store().find("messages", "title", "春季活动").addProperty("jumpUrl", server.baseUrl() + "/h5/activity/spring");
        MainActivity main = runner.mine("13800000001", "abc12345");
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_notification_center_tv_red).getVisibility());

        NotificationCenterActivity centre = (NotificationCenterActivity) runner.tap(main.findViewById(R.id.person_rl_notification_center));
        View system = row(centre, R.id.notification_center_rv_list, 0);
        assertEquals("系统通知", text(system, R.id.notification_center_tv_title));
        assertEquals("春季推广活动已开始", text(system, R.id.notification_center_tv_content));
        assertEquals(View.VISIBLE, system.findViewById(R.id.notification_center_tv_red).getVisibility());

        Activity h5 = open(centre, 0, 0, server.store().find("messages", "title", "春季活动").get("id").getAsString());
        assertEquals(X5HybridActivity.class, h5.getClass());
        assertEquals(server.baseUrl() + "/h5/activity/spring", h5.getIntent().getStringExtra("url"));

        // M003 is the first message of topic 1; it targets the withdrawal progress screen, which
        // loads a withdrawal of 511.50.
        Activity schedule = open(centre, 1, 0, "M003");
        assertEquals(WithdrawScheduleActivity.class, schedule.getClass());
        assertEquals("提现进度", text(schedule, R.id.title_name));
        assertTrue(text(schedule, R.id.schedule_tv_price).contains("511.50"));

        // the welcome message M001 (no target) is the last unread one: the badges stay until it is read
        runner.back(centre);
        assertEquals(View.GONE, row(centre, R.id.notification_center_rv_list, 1)
                .findViewById(R.id.notification_center_tv_red).getVisibility());
        assertEquals(View.VISIBLE, row(centre, R.id.notification_center_rv_list, 0)
                .findViewById(R.id.notification_center_tv_red).getVisibility());
        runner.back(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.person_notification_center_tv_red).getVisibility());
        // M001 sits at position 2 of topic 0 and has no target: tapping it opens nothing, so open
        // returns null, yet it still turns read.
        assertEquals(null, open(centre, 0, 2, "M001"));
        runner.back(centre);
        assertEquals(View.GONE, row(centre, R.id.notification_center_rv_list, 0)
                .findViewById(R.id.notification_center_tv_red).getVisibility());
        runner.back(main);
        assertEquals(View.GONE, main.findViewById(R.id.person_notification_center_tv_red).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.main_notification_center_tv_red).getVisibility());
    }
}
