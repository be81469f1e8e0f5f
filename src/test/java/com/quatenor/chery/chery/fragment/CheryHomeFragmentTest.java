/*
 * Robolectric tests of the home tab. They cover the server's banners, hot models and work tiles
 * and the H5 pages these open, the reload by broadcast and by pull-to-refresh, and how the city is
 * chosen from a location, a fallback or the city picker. `openHome` prepares stored flags so the
 * launch ends on `MainActivity`. `openedUrl` taps a view and returns the URL handed to the hybrid
 * web screen. `drag` builds a downward touch gesture, and `findText` searches a view tree for a
 * label.
 */
package com.quatenor.chery.chery.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.chery.activity.AddressBookActivity;
import com.quatenor.chery.chery.adapter.HotCarAdapter;
import com.quatenor.chery.chery.adapter.NewHomeWorkAdapter;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.ui.activity.MainActivity;
import com.quatenor.chery.ui.activity.StartActivity;
import com.quatenor.chery.util.MySharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheryHomeFragmentTest {
    private AppRunner runner;
    /**
     * Base of every expected H5 link: the test server's base URL plus `/h5`.
     */
    private String h5;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        h5 = runner.server.baseUrl() + "/h5";
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private MainActivity openHome() throws Exception {
        // Saved before launch, together with the advert switched off below, so following from
        // `StartActivity` lands on `MainActivity`, which the cast checks.
        MySharedPreference.save("guide_tag", "guide_tag");
        runner.server.store().doc("advert").getAsJsonObject().addProperty("enabled", false);
        runner.start(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        MainActivity main = (MainActivity) runner.follow();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the location permission request
        return main;
    }

    /** Taps the view: the H5 page it opens. */
    private String openedUrl(View view) throws Exception {
        // The tap must open `X5HybridActivity`. That screen is finished again so it does not stay
        // stacked, and its `url` extra is returned.
        Activity next = runner.tap(view);
        assertEquals(X5HybridActivity.class, next.getClass());
        next.finish();
        return next.getIntent().getStringExtra("url");
    }

    /**
     * Sends a down event at the view's centre, then ten moves 10 ms apart each going a further
     * dy/10, then an up event at 120 ms. With dy = 600, the moves go to +60, +120 and so on up to
     * +600.
     */
    private static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void homeShowsTheServersBannersModelsAndTilesAndOpensThem() throws Exception {
        MainActivity main = openHome();
        // The banner container's first child is the `ViewPager` that holds the pages.
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.home_icv_banner)).getChildAt(0);
        assertEquals(3, banners.getAdapter().getCount());
        RecyclerView cars = main.findViewById(R.id.chery_rv_car);
        assertEquals(4, cars.getAdapter().getItemCount());
        assertEquals("远航 S5 1.5T 舒适版", ((TextView) cars.getChildAt(0).findViewById(R.id.chery_item_tv_info)).getText().toString());
        RecyclerView tiles = main.findViewById(R.id.recyclerView);
        assertEquals(5, tiles.getAdapter().getItemCount());
        assertEquals("线索录入", ((TextView) tiles.getChildAt(1).findViewById(R.id.work_name)).getText().toString());

        // After moving to item 2 and settling, the laid-out children are addressed by index: child
        // 1 links to detail 103 and child 2 has no link.
        banners.setCurrentItem(2);
        runner.settle();
        assertEquals(h5 + "/detail/103", openedUrl(banners.getChildAt(1)));
        assertNull(runner.tap(banners.getChildAt(2))); // a banner without a link opens nothing
        assertEquals(h5 + "/detail/102", openedUrl(cars.getChildAt(1)));
        assertEquals(h5 + "/clue/add", openedUrl(tiles.getChildAt(1)));
        assertEquals(h5 + "/carlist", openedUrl(main.findViewById(R.id.home_tv_right_more)));
        // The first tile opens a native screen instead of an H5 page.
        assertEquals(AddressBookActivity.class, runner.tap(tiles.getChildAt(0)).getClass());
    }

    @Test
    public void theRefreshBroadcastAndPullToRefreshReloadTheHome() throws Exception {
        MainActivity main = openHome();
        // Removing the second app record makes the reload show four tiles instead of five, with
        // the next record, 车型库, moving into position 1.
        runner.server.store().table("apps").remove(1);
        main.sendBroadcast(new Intent("chery_home_refresh")); // sent after a login or a logout
        runner.settle();
        NewHomeWorkAdapter tiles = (NewHomeWorkAdapter) ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter();
        assertEquals(4, tiles.getItemCount());
        assertEquals("车型库", tiles.getList().get(1).getAppName());

        RecyclerView cars = main.findViewById(R.id.chery_rv_car);
        // Marking model 104 hot makes the pull-to-refresh reload show five hot models instead of
        // four.
        runner.server.store().find("models", "id", "104").addProperty("hot", true);
        drag(main.findViewById(R.id.home_refresh), 600);
        runner.settle();
        assertEquals(5, cars.getAdapter().getItemCount());
        assertEquals("启明 E3 纯电版", ((HotCarAdapter) cars.getAdapter()).getList().get(3).getName());
    }

    @Test
    public void theLocatedCityIsLookedUpInTheCityDatabaseAndSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions and a last known GPS fix are set before `openHome`, so the home tab
        // finds the location when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location hefei = new Location(LocationManager.GPS_PROVIDER);
        hefei.setLatitude(31.83);
        hefei.setLongitude(117.25);
        hefei.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, hefei);

        MainActivity main = openHome();
        assertEquals("合肥", ((TextView) main.findViewById(R.id.home_tv_location)).getText().toString());
        // The coordinates 31.83, 117.25 resolve to 合肥, and both city and province names and codes
        // are saved in shared preferences.
        assertEquals("合肥", MySharedPreference.get("city", ""));
        assertEquals("340100", MySharedPreference.get("city_code", ""));
        assertEquals("安徽省", MySharedPreference.get("province", ""));
        assertEquals("340000", MySharedPreference.get("province_code", ""));
    }

    @Test
    public void withoutALocationTheFallbackCityIsUsedAndACityCanBePicked() throws Exception {
        // No location permission is granted here, so the fallback city 芜湖市 with code 340200 is
        // shown and saved.
        MainActivity main = openHome();
        TextView location = main.findViewById(R.id.home_tv_location);
        assertEquals("芜湖市", location.getText().toString());
        assertEquals("340200", MySharedPreference.get("city_code", ""));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        main.findViewById(R.id.home_ll_location).performClick();
        runner.settle();
        // The picker is a `DialogFragment` added under the tag `CityPicker`, and its labels are
        // searched through its dialog window's decor view.
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CityPicker");
        TextView beijing = findText(picker.getDialog().getWindow().getDecorView(), "北京市");
        beijing.performClick();
        runner.settle();
        assertEquals("北京市", location.getText().toString());
        assertEquals("110100", MySharedPreference.get("city_code", ""));
        assertEquals("北京市", MySharedPreference.get("province", ""));
        assertEquals("110000", MySharedPreference.get("province_code", ""));
    }

    /**
     * Searches depth-first and returns the first `TextView` whose text equals the given string
     * exactly, checking a view before its children. It returns null when nothing matches.
     */
    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
