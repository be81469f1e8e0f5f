/*
 * Robolectric tests of a sales consultant's message list, read through the ListView held inside
 * the pull-to-refresh layout. A row is tapped by building its view from the adapter and passing
 * that view to performItemClick. The test then checks the intent that was started and the message
 * as stored on the server. Edit mode and deletion are driven through the header buttons.
 */
package com.quatenor.chery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.hykj.myviewlib.pullableview.PullToRefreshLayout;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.home.task.FollowClueActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    private AppRunner runner;
    private MessageActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.signIn("13800000008", "xiaoshouguweng");
        activity = runner.start(MessageActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        // The pullable child of the refresh layout is cast to ListView; the second test repeats
        // this lookup after it starts its own activity.
        list = (ListView) ((PullToRefreshLayout) activity.findViewById(R.id.refreahview)).getPullableView();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private JsonObject message(String id) {
        // Reads the message row directly from the server store, so its read and deleted flags
        // reflect the requests the screen sent.
        return runner.server.store().find("salesMessages", "id", id);
    }

    private Intent tap(int position) {
        // The view comes from getView with no recycled view and is never attached; the position is
        // also passed as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        runner.settle();
        // Pops the next intent started on the application, or returns null when the tap started
        // nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        runner.settle();
    }

    /** A message opens the screen its title names and turns read; in edit mode the chosen ones are deleted. */
    @Test
    public void messagesOpenTheirScreenTurnReadAndCanBeDeleted() throws Exception {
        // The signed-in consultant sees four messages from the seed data.
        assertEquals(4, list.getAdapter().getCount());

        Intent next = tap(0); // 线索回访提醒
        assertEquals(FollowClueActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(message("SM1001").get("read").getAsBoolean());

        next = tap(2); // 客户详情提醒 ... 刘洋(13911110001)
        assertEquals(CustomerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C1001", next.getStringExtra("clientId"));
        assertTrue(message("SM1003").get("read").getAsBoolean());

        click(R.id.lay_right);
        click(R.id.tv_del);
        // Pressing delete in edit mode with no message chosen only shows a toast.
        assertEquals("请选择要删除的消息", ShadowToast.getTextOfLatestToast());

        // In edit mode a tap on row 3 chooses it for deletion, and the intent returned by tap is
        // discarded.
        tap(3);
        Thread.sleep(1100); // the delete button ignores a second tap within a second
        click(R.id.tv_del);
        assertTrue(message("SM1004").get("deleted").getAsBoolean());
        assertFalse(message("SM1002").get("deleted").getAsBoolean());
        // Only the chosen message is flagged as deleted, and the list drops from 4 rows to 3.
        assertEquals(3, list.getAdapter().getCount());
    }

    /** A client's number written with the international prefix still opens that client. */
    @Test
    public void aNumberWithAPlusSignOpensItsClient() throws Exception {
        runner.server.store().find("customers", "clientId", "C1001").addProperty("cellphone1", "+8613911110001");
        message("SM1003").addProperty("content", "<p>请关注客户刘洋(+8613911110001)的贷款方案</p>");
        // The store is edited before a new activity starts, so the list loads the changed phone
        // and content.
        activity = runner.start(MessageActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        list = (ListView) ((PullToRefreshLayout) activity.findViewById(R.id.refreahview)).getPullableView();
        assertEquals("C1001", tap(2).getStringExtra("clientId"));
    }
}
