/*
 * Exercises the feedback flow from start to finish. The first test writes feedback with a
 * category, two photos and text, then checks the record the server stored. It then watches the
 * unread-reply dot on the feedback screen and on Mine, which lights when the back office answers
 * and clears once the history has shown the reply. The second test covers the send button's
 * guards: a preset category with blank text, and no category at all. The small static helpers
 * reach views in a screen, in the latest popup or in a list row, and the server store is used to
 * seed, inspect and reply.
 */
package com.quatenor.chery.chery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.MainActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** A photo in the device's picture folder. */
    private static String photo(String name) throws Exception {
        // The photo goes into the app's external pictures directory so the picker result points at
        // a real file. mkdirs is called because that directory may not exist yet in a fresh
        // sandbox.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name);
        // A blank 64 by 48 RGB image written as PNG is enough here, since later checks only look
        // at the attachment count and the uploaded bytes.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getPath();
    }

    /** Picks the category at the wheel's first position in the bottom popup and confirms. */
    private static void pickFirstCategory(Activity own) {
        own.findViewById(R.id.feedback_own_rl_category).performClick();
        // The popup is not in the activity's view tree, so it is reached through the application
        // shadow's latest popup window. No wheel is scrolled, so confirming picks the first entry.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.yes).performClick();
    }

    private static View commit(Activity own) {
        return own.findViewById(R.id.feedback_tv_commit);
    }

    private static View row(Activity history, int position) {
        RecyclerView list = history.findViewById(R.id.feedback_history_rv);
        // Scrolling first and then idling the looper binds the row at that position; without it
        // findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void feedbackWithTwoPhotosIsSentAndItsReplyLightsTheDotUntilRead() throws Exception {
        MainActivity main = runner.mine("13800000002", "abc12345");
        FeedbackActivity feedback = (FeedbackActivity) runner.tap(main.findViewById(R.id.person_ll_feedback));
        // No reply exists yet, so the dot starts hidden.
        assertEquals(View.GONE, feedback.findViewById(R.id.feedback_tv_red).getVisibility());

        FeedbackOwnActivity own = (FeedbackOwnActivity) runner.tap(feedback.findViewById(R.id.feedback_rl_own));
        pickFirstCategory(own);
        // The label shows the category that the first wheel entry holds in the seeded categories.
        assertEquals("功能建议", text(own.getWindow().getDecorView(), R.id.feedback_own_tv_category));

        // the grid's add tile opens the picture picker; it hands back two photos
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = own.findViewById(R.id.feedback_rv);
        ((android.view.ViewGroup) grid.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick();
        Intent pick = shadowOf(own).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(photo("a.png")));
        picked.add(new LocalMedia(photo("b.png")));
        // The picker's result is delivered by hand, as no picker runs here. The list of LocalMedia
        // goes under PictureConfig.EXTRA_RESULT_SELECTION, the key the screen reads.
        shadowOf(own).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        runner.settle();
        assertEquals(3, grid.getAdapter().getItemCount()); // two photos and the add tile

        ((EditText) own.findViewById(R.id.feedback_own_et_content)).setText("希望增加车型对比功能");
        // Both a category and text are set, so the send button is enabled.
        assertTrue(commit(own).isEnabled());
        commit(own).performClick();
        runner.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(own.isFinishing());
        // The stored record is looked up by the account id this login is expected to have, which
        // also shows the feedback reached the server.
        JsonObject stored = runner.server.store().findAll("feedbacks", "accountId", "10002").get(0);
        assertEquals("功能建议", stored.get("category").getAsString());
        assertEquals(2, stored.getAsJsonArray("attachments").size());
        // The second attachment id must resolve to uploaded bytes, which shows the photos were
        // uploaded and not only referenced.
        assertNotNull(runner.server.store().uploadedBytes(stored.getAsJsonArray("attachments").get(1).getAsString()));

        FeedbackHistoryActivity history = (FeedbackHistoryActivity) runner.tap(feedback.findViewById(R.id.feedback_rl_history));
        View entry = row(history, 0);
        assertEquals("希望增加车型对比功能", text(entry, R.id.item_feedback_history_commit_content));
        assertEquals(2, ((RecyclerView) entry.findViewById(R.id.item_feedback_history_rv)).getAdapter().getItemCount());
        // Before any reply, the row shows its no-reply marker.
        assertEquals(View.VISIBLE, entry.findViewById(R.id.item_feedback_history_no_reply).getVisibility());

        // the back office answers: the dot lights on the feedback screen and on Mine until the reply is read
        runner.server.replyFeedback(stored.get("id").getAsString(), "感谢建议，已在排期中");
        // Each dot check follows a return to its screen, so the dot must update when the screen
        // comes back into view, not only when it first opens.
        runner.back(feedback);
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.feedback_tv_red).getVisibility());
        runner.back(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.person_feedback_tv_red).getVisibility());

        entry = row((FeedbackHistoryActivity) runner.tap(feedback.findViewById(R.id.feedback_rl_history)), 0);
        // Opening the history again shows the reply with its prefix. After this viewing, both dots
        // are expected to be cleared on the way back.
        assertEquals("回复：感谢建议，已在排期中", text(entry, R.id.item_feedback_history_reply_content));
        assertEquals(View.VISIBLE, entry.findViewById(R.id.item_feedback_history_reply).getVisibility());
        runner.back(feedback);
        assertEquals(View.GONE, feedback.findViewById(R.id.feedback_tv_red).getVisibility());
        runner.back(main);
        assertEquals(View.GONE, main.findViewById(R.id.person_feedback_tv_red).getVisibility());
    }

    @Test
    public void emptyFeedbackOrNoCategoryCannotBeSent() throws Exception {
        runner.mine("13800000002", "abc12345");
        // from an H5 page: category preset, question empty
        Intent fromPage = new Intent(RuntimeEnvironment.getApplication(), FeedbackOwnActivity.class)
                .putExtra("type", "系统问题").putExtra("question", "");
        // The screen is started with type and question extras, as a page opens it. With a preset
        // type the category row is disabled, and the empty question keeps the button off.
        FeedbackOwnActivity own = runner.start(FeedbackOwnActivity.class, fromPage);
        assertFalse(own.findViewById(R.id.feedback_own_rl_category).isEnabled());
        assertFalse(commit(own).isEnabled());
        ((EditText) own.findViewById(R.id.feedback_own_et_content)).setText("   ");
        // Whitespace alone enables the button, so blank text is only rejected on submit: a toast
        // appears and the screen stays open.
        assertTrue(commit(own).isEnabled());
        commit(own).performClick();
        runner.settle();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(own.isFinishing());

        // The category table is cleared before a fresh screen starts, so there is nothing to
        // preset or choose.
        runner.server.store().table("feedbackCategories").clear(); // no categories to choose from
        FeedbackOwnActivity blank = runner.start(FeedbackOwnActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackOwnActivity.class));
        ((EditText) blank.findViewById(R.id.feedback_own_et_content)).setText("登录页闪退");
        // Text alone does not enable sending while no category is set.
        assertFalse(commit(blank).isEnabled());
        blank.findViewById(R.id.feedback_own_rl_category).performClick();
        // With no categories, tapping the category row only prompts the user to choose one.
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        // Neither attempt stored any feedback for the account.
        assertTrue(runner.server.store().findAll("feedbacks", "accountId", "10002").isEmpty());
    }
}
