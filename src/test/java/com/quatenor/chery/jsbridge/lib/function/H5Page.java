package com.quatenor.chery.jsbridge.lib.function;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.quatenor.chery.AppRunner;
import com.quatenor.chery.jsbridge.lib.tencentx5.X5BridgeWebView;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What an H5 page does through the bridge script: it finishes loading, and a call it makes goes into
 * the script's queue, the page signals ddjsscheme://__QUEUE_MESSAGE__/, the app asks for the queue and
 * the script hands it over as ddjsscheme://return/_fetchQueue/[...]. The app answers by running
 * WebViewJavascriptBridge._handleMessageFromNative('...') in the page, read back here.
 */
public class H5Page {
    private static final String ANSWER = "javascript:WebViewJavascriptBridge._handleMessageFromNative('";
    private final AppRunner runner;
    private final WebView web;
    private int callbacks;

    /** The page in the screen's web view: an X5BridgeWebView (it runs on a system web view without the X5 core) or a BridgeWebView. */
    public H5Page(AppRunner runner, android.view.View webView) {
        this.runner = runner;
        this.web = (WebView) (webView instanceof X5BridgeWebView ? ((X5BridgeWebView) webView).getView() : webView);
    }

    public String url() {
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The page has loaded. */
    public void loaded() {
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebViewClient().onPageFinished(web, url());
        runner.settle();
    }

    /** Calls dd.native.call with the handler and its params; the answer the page got, or null. */
    public JSONObject call(String handler, JSONObject params) throws Exception {
        String before = url();
        String callbackId = "cb_" + (++callbacks);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ddjsscheme://__QUEUE_MESSAGE__/");
        if (!"javascript:WebViewJavascriptBridge._fetchQueue();".equals(url())) {
            throw new AssertionError("the app did not fetch the page's queue: " + url());
        }
        JSONObject message = new JSONObject().put("handlerName", "dd.native.call").put("callbackId", callbackId)
                .put("data", new JSONObject().put("handlerName", handler).put("params", params));
        String queue = URLEncoder.encode(new JSONArray().put(message).toString(), "UTF-8").replace("+", "%20");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ddjsscheme://return/_fetchQueue/" + queue);
        runner.settle();
        return answer(callbackId);
    }

    /** The answer to the callback that the app sent last into the page, or null. */
    public JSONObject answer(String callbackId) throws Exception {
        String js = url();
        if (js == null || !js.startsWith(ANSWER)) {
            return null;
        }
        JSONObject message = new JSONObject(unescape(js.substring(ANSWER.length(), js.length() - 3)));
        return callbackId.equals(message.optString("responseId")) ? new JSONObject(message.getString("responseData")) : null;
    }

    public String lastCallbackId() {
        return "cb_" + callbacks;
    }

    /** The JS single-quoted string's text. */
    private static String unescape(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\') {
                out.append(c);
                continue;
            }
            char n = s.charAt(++i);
            if (n == 'n') {
                out.append('\n');
            } else if (n == 'r') {
                out.append('\r');
            } else if (n == 'u') {
                out.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                i += 4;
            } else {
                out.append(n);
            }
        }
        return out.toString();
    }
}
