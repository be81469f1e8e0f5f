/*
 * Drives the greeting picker and its edit screen under Robolectric through AppRunner. Tapping a
 * row starts MessageDetail for a result, with the greeting in the "content" extra. The edited text
 * is handed back to the picker with receiveResult, and the picker then shows it at position 0.
 * Each test builds its own AppRunner and stops it afterwards.
 */
package com.quatenor.chery.ui.activity.home.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MessageWishTest {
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
     * Lays the list out first, because findViewHolderForAdapterPosition only returns holders for
     * rows that are laid out; then reads the tv1 text of that row.
     */
    private static String row(RecyclerView rv, int position) {
        AppRunner.layOut(rv);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv1)).getText().toString();
    }

    /** A greeting is picked, edited and comes back as the chosen one at the top; cancel gives nothing back. */
    @Test
    public void pickAndEditAGreeting() {
        MessageWish wish = runner.start(MessageWish.class, new Intent(RuntimeEnvironment.getApplication(), MessageWish.class));
        RecyclerView rv = wish.findViewById(R.id.rv);
        AppRunner.layOut(rv);
        // Position 2 is the third greeting. The click goes to its lay child, which carries the
        // listener, not to the item root.
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.lay).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(wish).getNextStartedActivityForResult();
        assertEquals("祈望你心灵深处芳草永绿，青春常驻，笑口常开。", pick.intent.getStringExtra("content"));

        // The detail screen starts from the very intent the picker fired, so it gets the same
        // "content" extra.
        MessageDetail edit = runner.start(MessageDetail.class, pick.intent);
        EditText content = edit.findViewById(R.id.ed_content);
        assertEquals("祈望你心灵深处芳草永绿，青春常驻，笑口常开。", content.getText().toString());
        content.setText("祝您用车愉快，笑口常开。");
        edit.findViewById(R.id.ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Robolectric does not route a result back on its own. The detail's code and intent are
        // handed to the picker by hand, and settle lets the list refresh.
        shadowOf(wish).receiveResult(pick.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        runner.settle();
        assertEquals("祝您用车愉快，笑口常开。", row(rv, 0));
        // The edit leaves the list at four rows.
        assertEquals(4, rv.getAdapter().getItemCount());

        // A second detail screen on the same intent checks the cancel path: RESULT_CANCELED and
        // finishing, with nothing passed back to the picker.
        MessageDetail cancel = runner.start(MessageDetail.class, pick.intent);
        cancel.findViewById(R.id.cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancel).getResultCode());
        assertEquals(true, cancel.isFinishing());
    }
}
