/*
 * Opens the system web view hybrid screen with a page URL in its intent. Once the page reports it
 * has loaded, a bridge call from that page to the toast handler answers errorCode "0" and shows
 * the toast text as given.
 */
package com.quatenor.chery.jsbridge.lib.function;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HybridActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void theSystemWebViewPageReachesTheSameEngineHandlers() throws Exception {
        String url = runner.server.baseUrl() + "/h5/activity/spring";
        HybridActivity screen = runner.start(HybridActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HybridActivity.class).putExtra("url", url));
        H5Page page = new H5Page(runner, screen.findViewById(R.id.webView));
        assertEquals(url, page.url());
        page.loaded();
        // call returns null when no answer came back for its callback, so a missing answer fails
        // here with a NullPointerException rather than at an assertion.
        JSONObject answer = page.call("device.notification.toast", new JSONObject().put("message", "报名成功"));
        assertEquals("0", answer.getString("errorCode"));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
    }
}
