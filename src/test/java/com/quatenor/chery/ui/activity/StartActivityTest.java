/*
 * Follows StartActivity's launch on to the screen it opens next. On a first run, with no guide_tag
 * saved, it goes to the guide and fills CheryConfig's province, city and area picker lists from
 * the test server. On later runs it shows the server's advert, which moves on to main by itself,
 * can be skipped, or can be tapped to open its web page after main. With the advert disabled, the
 * launch goes straight to main. launch, tap and loadedAdvert all go through the shared runner,
 * which follows the screens as they start.
 */
package com.quatenor.chery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.chery.Config.CheryConfig;
import com.quatenor.chery.chery.activity.AdvertisingActivity;
import com.quatenor.chery.chery.activity.GuideActivity;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.util.MySharedPreference;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private Activity launch() throws Exception {
        runner.start(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        return runner.follow();
    }

    @Test
    public void firstRunBuildsAlignedRegionListsAndShowsTheGuideOnce() throws Exception {
        Activity next = launch();
        assertEquals(GuideActivity.class, next.getClass());
        // The guide saves guide_tag under its own name; saving that value by hand, as the later
        // tests do, skips the guide.
        assertEquals("guide_tag", MySharedPreference.get("guide_tag", ""));
        // the server's tree: 3 provinces, Anhui with 2 cities whose areas are 2 and 3
        assertEquals(3, CheryConfig.options1Items.size());
        // options2Items holds one city list per province and options3Items one area list per city,
        // so both follow the province order of options1Items.
        assertEquals(3, CheryConfig.options2Items.size());
        assertEquals("芜湖市", CheryConfig.options2Items.get(0).get(1).getPickerViewText());
        assertEquals(3, CheryConfig.options3Items.get(0).get(1).size());
        // For the third province, the number of area lists matches its number of cities, which
        // shows that the two levels stay aligned.
        assertEquals(CheryConfig.options2Items.get(2).size(), CheryConfig.options3Items.get(2).size());

        // the experience button waits for the last page
        View experience = next.findViewById(com.quatenor.chery.R.id.group_tv_experience);
        assertEquals(View.GONE, experience.getVisibility());
        ((ViewPager) next.findViewById(com.quatenor.chery.R.id.group_vp)).setCurrentItem(2);
        assertEquals(View.VISIBLE, experience.getVisibility());
        experience.performClick();
        assertEquals(MainActivity.class, runner.follow().getClass());
    }

    @Test
    public void laterRunShowsTheServersAdvertThenMain() throws Exception {
        MySharedPreference.save("guide_tag", "guide_tag");
        Activity next = launch();
        assertEquals(AdvertisingActivity.class, next.getClass());
        // Moving the clock 4 seconds, with no tap, is enough for the advert to hand over to main.
        runner.advance(Duration.ofSeconds(4));
        assertEquals(MainActivity.class, runner.follow().getClass());
    }

    /** A finger on the middle of the view as the window lays it out. */
    private void tap(Activity a, int id) {
        View v = a.findViewById(id);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre is taken in window coordinates because the events go to the decor view, which
        // passes them down by position.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at one spot, 50 ms apart, make a tap that goes through the window's own
        // touch dispatch rather than a direct performClick.
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        runner.settle();
    }

    /** A launch after the first, up to the advert with its picture loaded. */
    private Activity loadedAdvert() throws Exception {
        MySharedPreference.save("guide_tag", "guide_tag");
        runner.start(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        Activity ad = runner.followScreen();
        ImageView picture = ad.findViewById(com.quatenor.chery.R.id.advertising_iv);
        // Waits until the picture has loaded into the image view as a BitmapDrawable, so the taps
        // below hit a loaded advert.
        runner.settleUntil(() -> picture.getDrawable() instanceof BitmapDrawable);
        return ad;
    }

    @Test
    public void theLoadedAdvertCanBeSkippedOrTappedForItsPage() throws Exception {
        tap(loadedAdvert(), com.quatenor.chery.R.id.advertising_tv_jump);
        assertEquals(MainActivity.class, runner.followScreen().getClass());

        // The second tap needs a fresh launch, since skipping has already left the first advert.
        tap(loadedAdvert(), com.quatenor.chery.R.id.advertising_iv);
        // Tapping the picture opens main first and then the advert's page.
        assertEquals(MainActivity.class, runner.followScreen().getClass());
        Activity page = runner.followScreen();
        assertEquals(X5HybridActivity.class, page.getClass());
        // The page gets its address as the url extra, built from the test server's base URL.
        assertEquals(runner.server.baseUrl() + "/h5/activity/spring", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void noAdvertGoesStraightToMain() throws Exception {
        MySharedPreference.save("guide_tag", "guide_tag");
        // Turning enabled off in the server's advert document removes the advert from the launch.
        runner.server.store().doc("advert").getAsJsonObject().addProperty("enabled", false);
        assertEquals(MainActivity.class, launch().getClass());
    }
}
