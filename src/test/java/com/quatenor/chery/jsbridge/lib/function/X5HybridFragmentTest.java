/*
 * Checks the Information tab of the main screen, which loads an H5 page into the main screen's own
 * web view. setUp goes through the start screen to reach the main screen. One test sends bridge
 * calls from the feed and opens an article; the other shows the offline layout and reloads once
 * the network returns.
 */
package com.quatenor.chery.jsbridge.lib.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.MainActivity;
import com.quatenor.chery.ui.activity.StartActivity;
import com.quatenor.chery.util.MySharedPreference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class X5HybridFragmentTest {
    private AppRunner runner;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        // A saved guide_tag and a disabled advert make the start screen go on to the main screen,
        // which follow then returns.
        MySharedPreference.save("guide_tag", "guide_tag");
        runner.server.store().doc("advert").getAsJsonObject().addProperty("enabled", false);
        runner.start(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        // follow returns the screen the start screen opened, cast to MainActivity.
        main = (MainActivity) runner.follow();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void theInformationTabShowsTheFeedAndOpensAnArticle() throws Exception {
        main.findViewById(R.id.main_tab_ll_information).performClick();
        runner.settle();
        H5Page page = new H5Page(runner, main.findViewById(R.id.webView));
        assertEquals(runner.server.baseUrl() + "/h5/information", page.url());
        page.loaded();

        assertEquals("0", page.call("device.notification.toast", new JSONObject().put("message", "已收藏")).getString("errorCode"));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());

        // jumpToInformationDetail sends no answer but opens an X5 hybrid screen at /h5/infodetail/
        // plus the id.
        assertNull(page.call("device.notification.jumpToInformationDetail", new JSONObject().put("id", "88")));
        Activity article = runner.followScreen();
        assertEquals(X5HybridActivity.class, article.getClass());
        assertEquals(runner.server.baseUrl() + "/h5/infodetail/88", new H5Page(runner, article.findViewById(R.id.webView)).url());
    }

    @Test
    public void withoutANetworkTheTabOffersToLoadAgain() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network is kept so it can be restored before the reload.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        main.findViewById(R.id.main_tab_ll_information).performClick();
        runner.settle();
        H5Page page = new H5Page(runner, main.findViewById(R.id.webView));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_no_net).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_net).getVisibility());
        // With no network, no URL was loaded into the web view, so its last loaded URL is null.
        assertNull(page.url());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Once the network is back, the reload button swaps the layouts back and loads the feed
        // URL into the same web view.
        main.findViewById(R.id.tv_loading_again).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_net).getVisibility());
        assertEquals(runner.server.baseUrl() + "/h5/information", page.url());
    }
}
