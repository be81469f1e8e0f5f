/*
 * Drives the X5 hybrid screen under Robolectric. Every test signs in through AppRunner and opens
 * an H5 page from a Mine tab card. Most then mark the page loaded and send bridge calls through
 * H5Page. Each check pairs the answer JSON with the app's side effect: toasts, dialogs, stored
 * tokens, started intents, saved files or finished screens. A null answer means the app sent
 * nothing back for that callback. The screen and page fields are set only by openLeadsPage, so any
 * test using them must call it first.
 */
package com.quatenor.chery.jsbridge.lib.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.View;

import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.chery.activity.FeedbackOwnActivity;
import com.quatenor.chery.chery.activity.UploadIdCardActivity;
import com.quatenor.chery.jsbridge.lib.tencentx5.X5BridgeWebView;
import com.quatenor.chery.ui.activity.MainActivity;
import com.quatenor.chery.ui.activity.login.LoginActivity;
import com.quatenor.chery.util.MySharedPreference;

import java.io.File;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class X5HybridActivityTest {
    private AppRunner runner;
    /**
     * Set by openLeadsPage and null in a test that has not called it; page wraps this screen's web
     * view.
     */
    private X5HybridActivity screen;
    private H5Page page;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** Logs in and opens the "waiting for allocation" leads card of the Mine tab: an H5 page. */
    private void openLeadsPage() throws Exception {
        MainActivity main = runner.mine("13800000001", "abc12345");
        // The cast throws ClassCastException if the card opens a screen of another type.
        screen = (X5HybridActivity) runner.tap(main.findViewById(R.id.person_clue_ll_wait_allot));
        page = new H5Page(runner, screen.findViewById(R.id.webView));
        // Fires progress 100 and page-finished on the web view's clients, so the page counts as
        // loaded before any test sends calls through page.
        page.loaded();
    }

    /**
     * Builds a JSONObject from alternating keys and values, e.g. json("a", 1, "b", "x") gives
     * {"a":1,"b":"x"}. An odd argument count throws ArrayIndexOutOfBoundsException at kv[i + 1],
     * and a non-String key throws ClassCastException.
     */
    private static JSONObject json(Object... kv) throws Exception {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    @Test
    public void leadAndOrderCardsOpenTheirPagesWithTheTitleBarAndBackCloses() throws Exception {
        MainActivity main = runner.mine("13800000001", "abc12345");
        String h5 = runner.server.baseUrl() + "/h5";
        // Each card opens its own screen whose URL is the server's /h5 path plus the card's route,
        // so these checks also pin the activeCode each card passes.
        Activity orders = runner.tap(main.findViewById(R.id.person_order_ll_wait_car));
        assertEquals(h5 + "/order/OrderList?activeCode=2", new H5Page(runner, orders.findViewById(R.id.webView)).url());
        assertEquals(View.VISIBLE, orders.findViewById(R.id.title_bar).getVisibility());
        // With no full-screen view showing, a single back finishes the screen, unlike the
        // full-screen case in the next test.
        orders.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(orders.isFinishing());

        // The same main screen is tapped again after orders finished; each tap starts a fresh
        // hybrid screen.
        Activity leads = runner.tap(main.findViewById(R.id.person_clue_ll_following));
        assertEquals(h5 + "/clue/list?activeCode=3", new H5Page(runner, leads.findViewById(R.id.webView)).url());
        Activity refunds = runner.tap(main.findViewById(R.id.person_order_ll_refund));
        assertEquals(h5 + "/order/refundlist", new H5Page(runner, refunds.findViewById(R.id.webView)).url());
    }

    @Test
    public void aFullScreenVideoCoversThePageUntilBackIsPressed() throws Exception {
        openLeadsPage();
        // The X5 view wraps a system WebView here, so its chrome client can be reached through the
        // Robolectric shadow.
        android.webkit.WebView web = (android.webkit.WebView) ((X5BridgeWebView) screen.findViewById(R.id.webView)).getView();
        View video = new View(screen);
        // A one-element array lets the lambda record that the hide callback ran, since a local
        // captured by a lambda must be effectively final.
        boolean[] hidden = {false};
        // Shows a custom view as a page's video player would; the second argument is the callback
        // the app has to run when it leaves full screen.
        shadowOf(web).getWebChromeClient().onShowCustomView(video, () -> hidden[0] = true);
        // The video is placed in a FullscreenHolder, the screen turns landscape and the web view
        // is hidden but kept laid out: INVISIBLE, not GONE.
        assertTrue(video.getParent() instanceof com.quatenor.chery.jsbridge.lib.tencentx5.config.FullscreenHolder);
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.webView).getVisibility());

        // Back must run the custom view callback, show the web view again and restore portrait
        // orientation.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(hidden[0]);
        assertFalse(screen.isFinishing()); // the first back only leaves full screen
        assertEquals(View.VISIBLE, screen.findViewById(R.id.webView).getVisibility());
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    }

    @Test
    public void thePageGetsToastsAlertsTokenLocationAndNetworkFromTheApp() throws Exception {
        openLeadsPage(); // the home tab located the user: no fix here, so its fallback city

        // duration goes as a number; the toast shows the message text unchanged.
        JSONObject answer = page.call("device.notification.toast", json("message", "已复制", "duration", 1));
        assertEquals("0", answer.getString("errorCode"));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        // A full alert shows the message, with buttonName as the label of the negative button.
        assertEquals("0", page.call("device.notification.alert", json("title", "提示", "message", "确认提交？", "buttonName", "知道了")).getString("errorCode"));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认提交？", shadowOf(alert).getMessage().toString());
        assertEquals("知道了", alert.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        answer = page.call("device.notification.alert", json("title", "提示")); // no message, no button
        // This answer is errorCode "1" with errorMessage "失败", rather than the "0" a complete
        // alert gets.
        assertEquals("1", answer.getString("errorCode"));
        assertEquals("失败", answer.getString("errorMessage"));

        // The token saved at sign-in must be non-empty, so the equality below cannot pass on two
        // empty strings.
        String token = MySharedPreference.get("accessToken", "");
        assertNotEquals("", token);
        assertEquals(token, page.call("device.notification.getToken", new JSONObject()).getJSONObject("result").getString("token"));

        // The answer carries city and province names together with their codes under result.
        JSONObject where = page.call("device.notification.getLocationInfo", new JSONObject()).getJSONObject("result");
        assertEquals("芜湖市", where.getString("city"));
        assertEquals("340200", where.getString("city_code"));
        assertEquals("安徽省", where.getString("province"));
        assertEquals("340000", where.getString("province_code"));

        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is swapped through the shadow between calls. getNetworkType answers
        // "wifi" for a Wi-Fi connection and "4G" for a mobile one of subtype LTE.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("wifi", page.call("device.connection.getNetworkType", new JSONObject()).getJSONObject("result").getString("result"));
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        assertEquals("4G", page.call("device.connection.getNetworkType", new JSONObject()).getJSONObject("result").getString("result"));

        assertNull(page.call("device.nothing.here", new JSONObject())); // no such handler: no answer
    }

    @Test
    public void vibrateAnswersThePageAndACallNamedWithoutADotIsLeftUnanswered() throws Exception {
        openLeadsPage();
        // Vibrate with a 200 duration answers errorCode "0".
        assertEquals("0", page.call("device.notification.vibrate", json("duration", 200)).getString("errorCode"));
        assertNull(page.call("vibrate", new JSONObject()));
        // The unanswered call must not close the screen either.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void refreshTokenGetsANewTokenFromTheServerAndAUsedOneLogsOut() throws Exception {
        openLeadsPage();
        // Both values are kept to check that the refresh replaced them, and to put the used
        // refresh token back later.
        String oldToken = MySharedPreference.get("accessToken", "");
        String oldRefresh = MySharedPreference.get("refreshToken", "");

        // The answer's token must differ from the old one and be saved as accessToken, and the
        // stored refresh token is replaced as well.
        JSONObject answer = page.call("device.notification.refreshToken", new JSONObject());
        String newToken = answer.getJSONObject("result").getString("token");
        assertNotEquals(oldToken, newToken);
        assertEquals(newToken, MySharedPreference.get("accessToken", ""));
        assertNotEquals(oldRefresh, MySharedPreference.get("refreshToken", ""));
        // getToken afterwards returns the new token, so the page and the stored value agree.
        assertEquals(newToken, page.call("device.notification.getToken", new JSONObject()).getJSONObject("result").getString("token"));

        MySharedPreference.save("refreshToken", oldRefresh); // already used: the server refuses it, the user is logged out
        // A refused refresh gets no answer, shows the expiry toast and leaves accessToken as an
        // empty string.
        assertNull(page.call("device.notification.refreshToken", new JSONObject()));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", MySharedPreference.get("accessToken", ""));
    }

    @Test
    public void thePageOpensTheAppsScreensAndCloses() throws Exception {
        openLeadsPage();
        // The answers to these navigation calls are ignored; followScreen gives the screen the
        // call started, or null when it started none.
        page.call("device.notification.intentLogin", new JSONObject());
        assertEquals(LoginActivity.class, runner.followScreen().getClass());
        page.call("device.notification.intentHome", new JSONObject());
        assertEquals(MainActivity.class, runner.followScreen().getClass());
        page.call("device.notification.identityAuthentication", new JSONObject());
        assertEquals(UploadIdCardActivity.class, runner.followScreen().getClass());

        // Category 2 reaches the feedback screen as the text "系统问题", with the question passed
        // unchanged.
        page.call("device.notification.intentFeedback", json("type", 2, "question", "页面打不开"));
        Activity feedback = runner.followScreen();
        assertEquals(FeedbackOwnActivity.class, feedback.getClass());
        assertEquals("系统问题", feedback.getIntent().getStringExtra("type"));
        assertEquals("页面打不开", feedback.getIntent().getStringExtra("question"));
        page.call("device.notification.intentFeedback", json("type", 9, "question", "x")); // no such category
        assertNull(runner.followScreen());

        // The id is appended to the server's /h5/infodetail/ path and opened in a new screen with
        // its own web view.
        page.call("device.notification.jumpToInformationDetail", json("id", "88"));
        Activity detail = runner.followScreen();
        assertEquals(runner.server.baseUrl() + "/h5/infodetail/88", new H5Page(runner, detail.findViewById(R.id.webView)).url());

        // close finishes the leads screen itself.
        page.call("device.notification.close", new JSONObject());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void callAndSmsGoToThePhoneApps() throws Exception {
        openLeadsPage();
        Application app = RuntimeEnvironment.getApplication();
        // CALL_PHONE is granted first; the call then answers "0" and starts ACTION_CALL with a
        // tel: URI of the number.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        assertEquals("0", page.call("sys.telephone.call", json("phoneNumber", "13912345678")).getString("errorCode"));
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13912345678", call.getDataString());

        // sms starts an ACTION_VIEW sms: intent carrying the text as sms_body, but it sends no
        // answer back, hence null.
        assertNull(page.call("sys.telephone.sms", json("phoneNumber", "13912345678", "text", "您好，试驾已安排")));
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:13912345678", sms.getDataString());
        assertEquals("您好，试驾已安排", sms.getStringExtra("sms_body"));

        // Without phoneNumber, both handlers answer errorCode "1", even when sms has its text.
        assertEquals("1", page.call("sys.telephone.call", new JSONObject()).getString("errorCode"));
        assertEquals("1", page.call("sys.telephone.sms", json("text", "no number")).getString("errorCode"));
    }

    @Test
    public void shareGoesThroughTheShareLibraryAndPostersAreSavedToTheGallery() throws Exception {
        openLeadsPage();
        Application app = RuntimeEnvironment.getApplication();
        // With a package of this name installed, a shareType 0 share is addressed to that package
        // in the started ACTION_SEND.
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(app.getPackageManager()).installPackage(weibo);
        JSONObject article = json("title", "远航 S7 上市", "description", "限时礼遇", "thumbnail", "");
        page.call("device.notification.share", json("shareType", 0, "pageType", "article", "url", "https://h5.example/news/7", "data", article));
        Intent send = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.sina.weibo", send.getPackage());
        // The shared text is the description, a space and the url; the title is not part of it.
        assertEquals("限时礼遇 https://h5.example/news/7", send.getStringExtra(Intent.EXTRA_TEXT));

        // shareType 2 with its client not installed only shows the not-installed toast.
        page.call("device.notification.share", json("shareType", 2, "pageType", "article", "url", "https://h5.example/news/7", "data", article));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // Granted so the save can write to the public Pictures folder.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";
        File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        // Counts the folder's files first, zero if it does not exist yet, so the check below is
        // that exactly one file was added.
        int before = pictures.exists() ? pictures.list().length : 0;
        // The image goes as a data URL with the png base64 text; the handler answers
        // result.success true.
        JSONObject answer = page.call("device.notification.saveImageToAlbum", json("pageType", "groupby_poster", "data", "data:image/png;base64," + png));
        assertTrue(answer.getJSONObject("result").getBoolean("success"));
        assertEquals(before + 1, pictures.list().length);
    }

    @Test
    public void voiceRecognitionStartsWithAServerTokenAndHearsNothingFromTheStandIn() throws Exception {
        openLeadsPage();
        // RECORD_AUDIO is granted before recognition is started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Start saves a non-empty speech_token and answers result.success true.
        JSONObject answer = page.call("device.notification.voiceRecognizedStart", new JSONObject());
        assertTrue(answer.getJSONObject("result").getBoolean("success"));
        assertNotEquals("", MySharedPreference.get("speech_token", ""));
        assertNull(page.call("device.notification.voiceRecognizedCallback", new JSONObject())); // results would come here
        // One second of app time passes before checking that the callback call still got nothing.
        runner.advance(java.time.Duration.ofSeconds(1));
        // lastCallbackId is the id of the voiceRecognizedCallback call above, so this checks that
        // nothing arrived for it during the wait.
        assertNull(page.answer(page.lastCallbackId()));
        // Stop gets no answer either.
        assertNull(page.call("device.notification.voiceRecognizedStop", new JSONObject()));
    }
}
