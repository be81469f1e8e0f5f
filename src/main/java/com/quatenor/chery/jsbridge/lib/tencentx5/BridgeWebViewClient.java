package com.quatenor.chery.jsbridge.lib.tencentx5;

import android.graphics.Bitmap;
import android.os.Build;

import com.quatenor.chery.jsbridge.lib.BridgeUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 自定义 WebViewClient
 * <p>
 */
public class BridgeWebViewClient extends WebViewClient {

    private X5BridgeWebView webView;

    public BridgeWebViewClient(X5BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            // Decoding before the prefix checks lets percent-encoded bridge URLs still match;
            // UTF-8 is always supported in Java, so the catch is not reached in practice.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (url.startsWith("ddjsscheme://return/")) {
            webView.handlerReturnData(url);
            // Returning true consumes the URL, so the view never tries to load the bridge scheme
            // as a page.
            return true;
        } else if (url.startsWith("ddjsscheme://")) {
            //桥接加载完成时注入本地js
            if ("ddjsscheme://__bridge_loaded__".equals(url)) {
                // On the bridge-loaded signal the script is injected before the queue is flushed,
                // so the JavaScript side of the bridge exists when messages are exchanged.
                BridgeUtil.webViewLoadLocalJs(view, "WebViewJavascriptBridge.js");
            }
            webView.flushMessageQueue();
            return true;
        } else {
            // onCustomShouldOverrideUrlLoading always returns false here, so ordinary URLs always
            // reach the default handling.
            return onCustomShouldOverrideUrlLoading(url) ||
                    super.shouldOverrideUrlLoading(view, url);
        }

    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

        // Bridge URLs are inspected here only on API 24 and above; on older versions this overload
        // always defers to the default, and the String overload above handles routing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String urlTemp = request.getUrl().toString();
            try {
                urlTemp = URLDecoder.decode(urlTemp, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (urlTemp.startsWith("ddjsscheme://return/")) {
                webView.handlerReturnData(urlTemp);
                return true;
            } else if (urlTemp.startsWith("ddjsscheme://")) {
                //桥接加载完成时注入本地js
                if ("ddjsscheme://__bridge_loaded__".equals(urlTemp)) {
                    BridgeUtil.webViewLoadLocalJs(view, "WebViewJavascriptBridge.js");
                }
                webView.flushMessageQueue();
                return true;
            } else {
                return onCustomShouldOverrideUrlLoading(urlTemp) || super.shouldOverrideUrlLoading(view, request);
            }
        } else {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        super.onPageStarted(view, url, bitmap);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    private boolean onCustomShouldOverrideUrlLoading(String url) {
        return false;
    }
}
