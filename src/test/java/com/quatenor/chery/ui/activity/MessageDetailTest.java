/*
 * Robolectric test of the single-message screen, opened by message id for a signed-in consultant.
 * It checks the text shown on screen, the read flag stored on the server, and the toast shown for
 * a message outside that consultant's list.
 */
package com.quatenor.chery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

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
public class MessageDetailTest {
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

    private MessageDetail open(String id) {
        // The id extra selects the message, and each call starts a fresh MessageDetail.
        return runner.start(MessageDetail.class, new Intent(RuntimeEnvironment.getApplication(), MessageDetail.class).putExtra("id", id));
    }

    private static String text(MessageDetail a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** One message is shown and marked read; another consultant's message is refused. */
    @Test
    public void showsOneMessageAndMarksItRead() {
        MessageDetail detail = open("SM1002");
        assertEquals("应邀到店提醒", text(detail, R.id.tv_title1));
        assertEquals("客户陈静预约明天到店", text(detail, R.id.tv_content));
        // Opening the message sets its read flag in the server store.
        assertTrue(runner.server.store().find("salesMessages", "id", "SM1002").get("read").getAsBoolean());

        detail = open("SM1005");
        assertEquals("", text(detail, R.id.tv_title1));
        // For SM1005 the title stays empty and a not-found toast is shown instead of the message.
        assertEquals("消息不存在", ShadowToast.getTextOfLatestToast());
    }
}
