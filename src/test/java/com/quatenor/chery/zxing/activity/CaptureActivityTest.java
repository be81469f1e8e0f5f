/*
 * Runs the QR scanner's album path from the home screen. setUp marks the guide as seen, disables
 * the advert, and goes from StartActivity to MainActivity. scan taps the home scan icon, answers
 * CaptureActivity's album pick with a picture file, and returns whatever screen the result leads
 * to. qr draws a 300×300 QR code for a text into a PNG in the cache directory. The tests check
 * three outcomes: an address opens the web screen with it as "url", other text opens EmptyActivity
 * showing the text, and a picture with no code gives a toast and no screen.
 */
package com.quatenor.chery.zxing.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.chery.activity.EmptyActivity;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.ui.activity.MainActivity;
import com.quatenor.chery.ui.activity.StartActivity;
import com.quatenor.chery.util.MySharedPreference;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics keeps the drawn pixels and makes Bitmap.compress write a real PNG, which the
 * scanner has to decode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityTest {
    private AppRunner runner;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        // With the guide tag saved and the advert disabled, StartActivity leads on to
        // MainActivity, which follow() returns.
        MySharedPreference.save("guide_tag", "guide_tag");
        runner.server.store().doc("advert").getAsJsonObject().addProperty("enabled", false);
        runner.start(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        main = (MainActivity) runner.follow();
        // Cleared so that scan's followScreen sees only screens started by the scan itself.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** Opens the scanner from the home scan icon and picks a picture of the code from the album. */
    private Activity scan(Uri picture) throws Exception {
        CaptureActivity capture = (CaptureActivity) runner.tap(main.findViewById(R.id.home_scan));
        capture.findViewById(R.id.capture_album).performClick();
        Intent pick = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the permission request and the album
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        runner.settle();
        // Returns null when the scan started no screen, as the blank-picture test expects.
        return runner.followScreen();
    }

    private static Uri qr(String text) throws Exception {
        // The matrix has the same 300×300 size as the bitmap, so every x and y read below is in
        // range. A set cell becomes a black pixel and an unset one white.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bmp = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bmp.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File f = File.createTempFile("code", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    @Test
    public void aScannedAddressOpensAsAPageAndOtherTextIsShown() throws Exception {
        String page = runner.server.baseUrl() + "/h5/activity/spring";
        Activity web = scan(qr(page));
        assertEquals(X5HybridActivity.class, web.getClass());
        assertEquals(page, web.getIntent().getStringExtra("url"));

        // Text that is not an address is shown as it is, not opened as a page.
        Activity text = scan(qr("VIN LSJA24U35JG123456"));
        assertEquals(EmptyActivity.class, text.getClass());
        assertEquals("VIN LSJA24U35JG123456", ((TextView) text.findViewById(R.id.empty_tv_content)).getText().toString());
    }

    @Test
    public void aPictureWithoutACodeIsRefused() throws Exception {
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        File f = File.createTempFile("blank", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            blank.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A plain white picture leads to no screen, only the toast.
        assertEquals(null, scan(Uri.fromFile(f)));
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());
    }
}
