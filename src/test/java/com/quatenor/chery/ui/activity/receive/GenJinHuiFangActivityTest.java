/*
 * Tests for the follow-up screen, reached the way a user reaches it from the customer detail
 * screen. The test fills the note, sets the level and next follow time, and attaches two
 * screenshots through the gallery result path before submitting. It then checks the stored
 * follow-up, its uploads, the customer level, the closed task, and the customer's follow-up tab.
 * Native graphics mode lets real bitmaps be drawn and compressed to files. A second test checks
 * that a follow-up without a note is refused.
 */
package com.quatenor.chery.ui.activity.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.CustomerDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Comparator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GenJinHuiFangActivityTest {
    private AppRunner runner;
    private CustomerDetailActivity detail;
    private GenJinHuiFangActivity a;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.signIn("13800000008", "xiaoshouguweng");
        detail = runner.start(CustomerDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CustomerDetailActivity.class).putExtra("clientId", "C1001"));
        detail.findViewById(R.id.rl_customer_left).performClick(); // 新建跟进
        runner.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_H).performClick(); // 微信
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // The intent the detail screen built is used as it stands, so the follow-up screen gets
        // the extras and follow-up way chosen in the dialog.
        a = runner.start(GenJinHuiFangActivity.class, shadowOf(detail).getNextStartedActivity());
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /**
     * Writes a solid-color 40 by 30 PNG to the cache directory. Different colors give the two
     * screenshots different file contents.
     */
    private File picture(String name, int color) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Picks a screenshot for the slot from the gallery. */
    private void screenshot(int slot, File picture) {
        // The permission is granted before the slot is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        a.findViewById(slot).performClick();
        runner.settle();
        runner.popup(R.id.tv_select).performClick();
        // The gallery request that the select option started is captured, and receiveResult uses
        // it to return the chosen file to the screen as a successful pick.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        runner.settle();
    }

    /** A follow-up with two screenshots is stored with them, plans the next follow, and shows in the customer's tab. */
    @Test
    public void followUpWithTwoScreenshots() throws Exception {
        ((EditText) a.findViewById(R.id.ed_content)).setText("微信发了车型配置表，客户约下周到店");
        a.findViewById(R.id.gen_rl_a).performClick();
        runner.settle();
        a.findViewById(R.id.gen_next_time_rl).performClick();
        runner.settle();
        runner.popup(R.id.yes).performClick(); // the day the open task planned: tomorrow
        screenshot(R.id.iv1, picture("shot1.png", Color.RED));
        // The second slot becomes visible only once the first holds a picture, so the slots must
        // be filled in order.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv2).getVisibility());
        screenshot(R.id.iv2, picture("shot2.png", Color.BLUE));
        a.findViewById(R.id.tv_ok).performClick();
        runner.settle();

        assertEquals("跟进回访成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // Several follow-ups may exist for the customer, so the one with the largest createAt is
        // taken as the new one.
        JsonObject f = runner.server.store().findAll("follows", "clientId", "C1001").stream()
                .max(Comparator.comparingLong(o -> o.get("createAt").getAsLong())).get();
        assertEquals("微信发了车型配置表，客户约下周到店", f.get("content").getAsString());
        // The way is stored as the code for the option picked in setup's dialog.
        assertEquals("1", f.get("followWay").getAsString());
        // The attachment is a JSON string holding an object, so it is parsed before the screenshot
        // array is read.
        JsonArray shots = JsonParser.parseString(f.get("attachment").getAsString()).getAsJsonObject().getAsJsonArray("tonghuajietu");
        assertEquals(2, shots.size());
        // The stored entry must point at uploaded bytes, not just name a file.
        assertNotNull(runner.server.store().uploadedBytes(shots.get(1).getAsString()));
        assertEquals("1", runner.server.store().find("customers", "clientId", "C1001").get("level").getAsString());
        // Midnight at the start of tomorrow in the device zone, in epoch milliseconds. This is
        // what the next time must be when the picker is confirmed on its preset day.
        long tomorrow = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(tomorrow, f.get("nextTime").getAsLong());
        // Submitting the follow-up also closes the open task for this customer.
        assertEquals("done", runner.server.store().find("tasks", "id", "TK1001").get("status").getAsString());

        // The detail screen is reopened with comeFrom 1. Its first row is expected to be the new
        // follow-up, whose second image view shows because two screenshots were attached.
        CustomerDetailActivity again = runner.start(CustomerDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CustomerDetailActivity.class).putExtra("clientId", "C1001").putExtra("comeFrom", 1));
        RecyclerView rv = again.findViewById(R.id.rv);
        AppRunner.layOut(rv);
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_follow_img_two).getVisibility());
    }

    /** A follow-up without a note is refused. */
    @Test
    public void noteIsRequired() {
        int before = runner.server.store().findAll("follows", "clientId", "C1001").size();
        // The refusal is checked without settling, and the follow-up count stays the same.
        a.findViewById(R.id.tv_ok).performClick();
        assertEquals("请添加跟进备注", ShadowToast.getTextOfLatestToast());
        assertEquals(before, runner.server.store().findAll("follows", "clientId", "C1001").size());
    }
}
