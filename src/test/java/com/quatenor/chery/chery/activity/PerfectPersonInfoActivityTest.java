/*
 * Drives the profile-completion form from two entry points under Robolectric, checking the results
 * against the runner's server store. One entry is an H5 page whose bridge call opens the form with
 * a name and phone already filled in. The other starts the form directly by Intent. Both tests
 * check that submission is refused with the upload-ID-photos toast until the front and back photos
 * are both present. A successful submit must finish the form and leave both uploaded images
 * recorded on the account.
 */
package com.quatenor.chery.chery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.jsbridge.lib.function.H5Page;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.ui.activity.MainActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PerfectPersonInfoActivityTest {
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
     * Writes a 320x200 all-black RGB JPEG to a new temp file, so the picker gets a real, decodable
     * image. The name is only the temp file's prefix, and createTempFile needs at least three
     * characters there, which "front" and "back" both have.
     */
    private static File photo(String name) throws Exception {
        File f = File.createTempFile(name, ".jpg");
        ImageIO.write(new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f;
    }

    /**
     * Settles after the click, so the caller's asserts on toasts, visibility or finishing see the
     * work the click queued.
     */
    private void tap(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        runner.settle();
    }

    @Test
    public void anH5PageAsksForTheIdPhotosWhichAreUploadedAndSubmitted() throws Exception {
        // runner.mine yields a MainActivity signed in as this phone and password. The tap on its
        // waiting-allot row must open a hybrid web screen, as the cast requires.
        MainActivity main = runner.mine("13800000007", "abc12345");
        X5HybridActivity leads = (X5HybridActivity) runner.tap(main.findViewById(R.id.person_clue_ll_wait_allot));
        H5Page page = new H5Page(runner, leads.findViewById(R.id.webView));
        // The page must be loaded before the bridge call. An errorCode of "0" in the reply is the
        // success the test requires.
        page.loaded();
        assertEquals("0", page.call("device.notification.intentPerfect",
                new JSONObject().put("name", "孙八").put("phone", "13800000007")).getString("errorCode"));
        // followScreen takes the activity the bridge call started, which must show exactly the
        // name and phone passed in the call's JSON.
        PerfectPersonInfoActivity form = (PerfectPersonInfoActivity) runner.followScreen();
        assertEquals("孙八", ((TextView) form.findViewById(R.id.perfect_tv_name)).getText().toString());
        assertEquals("13800000007", ((TextView) form.findViewById(R.id.perfect_tv_num)).getText().toString());

        // Submitting with no photo at all is refused with the upload-ID-photos toast.
        tap(form, R.id.perfect_tv_btn);
        assertEquals("请上传身份证照片", ShadowToast.getTextOfLatestToast());

        // The left slot is the front: a tap on it, then a picked photo, makes the left preview
        // visible.
        tap(form, R.id.register_rl_add_picture_left);
        runner.pickPhoto(form, photo("front"));
        assertEquals(View.VISIBLE, form.findViewById(R.id.perfect_iv_picture_left).getVisibility());
        tap(form, R.id.perfect_tv_btn); // the back is still missing
        assertEquals("请上传身份证照片", ShadowToast.getTextOfLatestToast());
        // The right slot is tapped through an id with a different prefix from the left one
        // (perfect_rl_ against register_rl_), so both ids must stay wired to their pickers.
        tap(form, R.id.perfect_rl_picture_right);
        runner.pickPhoto(form, photo("back"));
        // For the back, the check is that its delete button appears, not its preview.
        assertEquals(View.VISIBLE, form.findViewById(R.id.perfect_tv_delete_picture_right).getVisibility());

        tap(form, R.id.perfect_tv_btn);
        assertEquals("信息提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // Both URL fields must exist on the account, and each must resolve to stored upload bytes,
        // which shows real uploads happened rather than just fields being written.
        JsonObject account = runner.server.store().accountByMobile("13800000007");
        String front = account.get("idCardFrontUrl").getAsString();
        assertNotNull(runner.server.store().uploadedBytes(front));
        assertNotNull(runner.server.store().uploadedBytes(account.get("idCardBackUrl").getAsString()));
    }

    @Test
    public void aDeletedPhotoMustBePickedAgainBeforeSubmitting() throws Exception {
        runner.mine("13800000007", "abc12345");
        // Opened by a bare Intent with no extras, skipping the H5 route; the sign-in above still
        // matters because the account is inspected at the end.
        PerfectPersonInfoActivity form = runner.start(PerfectPersonInfoActivity.class,
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), PerfectPersonInfoActivity.class));
        tap(form, R.id.register_rl_add_picture_left);
        runner.pickPhoto(form, photo("front"));
        tap(form, R.id.perfect_rl_picture_right);
        runner.pickPhoto(form, photo("back"));
        // Deleting the front after both photos were picked hides its preview and brings back the
        // missing-photo refusal.
        tap(form, R.id.perfect_tv_delete_picture_left);
        assertEquals(View.GONE, form.findViewById(R.id.perfect_iv_picture_left).getVisibility());
        tap(form, R.id.perfect_tv_btn);
        assertEquals("请上传身份证照片", ShadowToast.getTextOfLatestToast());
        // A refused submit keeps the form open and writes no front URL to the account.
        assertFalse(form.isFinishing());
        assertFalse(runner.server.store().accountByMobile("13800000007").has("idCardFrontUrl"));
    }
}
