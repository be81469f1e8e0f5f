/*
 * Checks the full-screen photo pager and the screenshot pager. ShowPhotoViewActivity gets three
 * image URLs from the test server and a start position. The test checks the title counter, waits
 * for the page in view to load its image, and pages on. upload posts two generated PNGs through
 * the app's own upload helper to get server keys, which are then passed to ImageDetailActivity in
 * its JSON data extra.
 */
package com.quatenor.chery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.loopj.android.http.RequestParams;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.photoview.PhotoView;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Photos open full screen at the one tapped and page; the follow-up screenshots by their file ids. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowPhotoViewActivityTest {
    private AppRunner runner;
    private Application app;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        app = RuntimeEnvironment.getApplication();
        runner.signIn("13800000008", "xiaoshouguweng");
    }

    @After
    public void tearDown() {
        runner.settle();
        runner.stop();
    }

    private PhotoView page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            PhotoView photo = pager.getChildAt(i).findViewById(R.id.image);
            // The page in view is the child whose left edge equals the pager's scroll offset;
            // children kept for neighbouring pages sit a page width to either side. Returns null
            // when no child lines up, such as before layout.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return photo;
            }
        }
        return null;
    }

    /** Uploads a picture as the app uploads photos; answers its key on the server. */
    private String upload(int color) throws Exception {
        // The colour is part of the file name, so the two uploads write separate files.
        File file = new File(app.getCacheDir(), "shot" + color + ".png");
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RequestParams params = new RequestParams();
        params.put("filename", file);
        // A one-element array lets the anonymous callback hand the key back to this method.
        String[] key = new String[1];
        AsyncHttpClientUtil.upload(AppHttpUrl.CHERY_WEB + "/api/v1/common/photo/upload", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    key[0] = new JSONObject(result).getJSONObject("result").getString("key");
                } catch (Exception e) {
                    // An unparsable reply is rethrown as IllegalStateException rather than leaving
                    // the key null.
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        // The upload completes asynchronously, so the method waits until the callback has filled
        // in the key.
        runner.settleUntil(() -> key[0] != null);
        return key[0];
    }

    @Test
    public void photosOpenAtTheOneTappedAndPage() throws Exception {
        String base = runner.server.baseUrl() + "/img/";
        ArrayList<String> photos = new ArrayList<>(Arrays.asList(base + "car-101.png", base + "car-103.png", base + "car-105.png"));
        ShowPhotoViewActivity show = runner.start(ShowPhotoViewActivity.class,
                new Intent(app, ShowPhotoViewActivity.class).putStringArrayListExtra("list", photos).putExtra("position", 1));
        ViewPager pager = show.findViewById(R.id.show_photo);
        TextView title = show.findViewById(R.id.title_name);
        // Position 1 is the second of three photos, so the counter reads 2/3.
        assertEquals("2/3", title.getText().toString());
        assertEquals(1, pager.getCurrentItem());
        // The image loads after the activity starts, so the test waits for the page in view to
        // hold a drawable.
        runner.settleUntil(() -> page(pager) != null && page(pager).getDrawable() != null);
        assertNotNull(page(pager).getDrawable());
        // Passing false skips the scroll animation, so one settle is enough for the title to
        // update to 3/3.
        pager.setCurrentItem(2, false);
        runner.settle();
        assertEquals("3/3", title.getText().toString());

        List<String> keys = Arrays.asList(upload(Color.RED), upload(Color.GREEN));
        ImageDetailActivity detail = runner.start(ImageDetailActivity.class, new Intent(app, ImageDetailActivity.class)
                .putExtra("data", "{\"tonghuajietu\":[\"" + keys.get(0) + "\",\"" + keys.get(1) + "\"]}").putExtra("position", 1));
        ViewPager shots = detail.findViewById(R.id.pager);
        // The test waits until the screenshot pager has an adapter before counting its pages.
        runner.settleUntil(() -> shots.getAdapter() != null);
        assertEquals(2, shots.getAdapter().getCount());
        assertEquals(1, shots.getCurrentItem());
    }
}
