/*
 * Checks the invite screen's QR code and its share sheet. scan decodes the bitmap an ImageView
 * shows with ZXing, so the assertions compare the actual link text; InviteRecordActivityTest
 * reuses it. One test decodes the logged-in account's invite code from the QR dialog and then
 * closes the dialog. The other starts the invite screen directly with a url and a qrUrl, taps each
 * share target and expects the client-not-installed toasts.
 */
package com.quatenor.chery.chery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.MainActivity;
import com.quatenor.chery.ui.activity.StartActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteRegisterActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.start(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
    }

    @After
    public void tearDown() {
        runner.settle();
        runner.stop();
    }

    private void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        runner.settle();
    }

    /** What a phone's camera reads off the QR code the view shows. */
    static String scan(ImageView view) throws Exception {
        // The view's drawable must be a BitmapDrawable; any other type fails with
        // ClassCastException.
        Bitmap bmp = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] pixels = new int[w * h];
        // The pixels are copied as ARGB ints with a stride equal to the width, the layout
        // RGBLuminanceSource takes.
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        // HybridBinarizer turns the luminance into black and white. If no code is found, decode
        // throws a ReaderException such as NotFoundException.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText(); // a code on a screen
    }

    @Test
    public void myInviteQrDecodesToMyInviteLink() throws Exception {
        MainActivity main = runner.mine("13800000001", "abc12345");
        tap(main, R.id.person_ll_agent_code);
        Activity invite = runner.follow();
        tap(invite, R.id.invite_face);
        Dialog qr = ShadowDialog.getLatestDialog();
        // The avatar URL is read from the store because the link ends with it as a parameter.
        String avatar = runner.server.store().accountByMobile("13800000001").get("avatarUrl").getAsString();
        assertEquals(AppHttpUrl.CHERY_H5 + "/invite?inviteType=1&id=10001&name=张三&gender=0&avatarUrl=" + avatar,
                scan(qr.findViewById(R.id.qr_iv_code)));
        qr.findViewById(R.id.qr_iv_close).performClick();
        // The close icon dismisses the dialog.
        assertFalse(qr.isShowing());
    }

    @Test
    public void sharingWithoutWeChatOrWeiboInstalledSaysSo() throws Exception {
        Activity invite = runner.start(InviteRegisterActivity.class, new Intent(RuntimeEnvironment.getApplication(), InviteRegisterActivity.class)
                .putExtra("url", AppHttpUrl.CHERY_H5 + "/invite").putExtra("qrUrl", "?inviteType=1&id=10001"));
        // The share sheet is a popup window, so it is reached through the application shadow.
        tap(invite, R.id.invite_share);
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sheet.findViewById(R.id.pop_share_wechat_friend).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.pop_share_wechat).performClick();
        // Both chat targets show the same missing-client toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.pop_share_sina).performClick();
        assertEquals("您还未安装微博客户端", ShadowToast.getTextOfLatestToast());
    }
}
