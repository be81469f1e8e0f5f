/*
 * Hosts a BridgeWebView page and routes every "dd.native.call" bridge message to a method on a
 * class that reflection finds under ENGINE. onCreate inflates the layout and configures the
 * WebView, registering the handler before it loads the URL. handleMsg builds a class name from
 * handlerName, reuses one cached instance per class, and invokes the named method with the params
 * string and the callback. onActivityResult passes file-chooser results to the chrome client's
 * pending upload callbacks, and onDestroy takes the WebView down.
 */
package com.quatenor.chery.jsbridge.lib.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

import com.quatenor.chery.R;
import com.quatenor.chery.jsbridge.lib.BridgeWebChromeClient;
import com.quatenor.chery.jsbridge.lib.BridgeWebView;
import com.quatenor.chery.jsbridge.lib.callback.BridgeHandler;
import com.quatenor.chery.jsbridge.lib.callback.CallBackFunction;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: HybridActivity .
 * @Description: 承载 JS 桥接页面的基础 Activity，"dd.native.call" 消息按 handlerName 反射分发到 engine 包下的类.
 */

public class HybridActivity extends Activity {

    private static final String TAG = "HybridActivity";

    /**
     * 所有逻辑执行在 "com.quatenor.chery.jsbridge.lib.engine" 包目录下
     */
    public static final String ENGINE = "com.quatenor.chery.jsbridge.lib.engine";

    protected BridgeWebView webView;

    private BridgeWebChromeClient mWebChromeClient;

    private ProgressBar mProgressBar;

    /**
     * Holds one engine instance per class, created on first use and reused for the activity's
     * lifetime, so an engine keeps its state between bridge calls.
     */
    private SimpleArrayMap<Class, Object> mArray;

    private String mUrl;

    /**
     * The request code that onActivityResult must match before it hands a result to the file
     * upload callbacks.
     */
    int RESULT_CODE = 0;

    String webUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_hybird);
        webView = (BridgeWebView) findViewById(R.id.webView);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        mArray = new SimpleArrayMap<>();
        // Runs before loadPage, so the dd.native.call handler is registered before the page loads.
        initWebView(webView, false);
        if (getIntent().hasExtra("url")) {
            mUrl = getIntent().getStringExtra("url");
        }else {
            // Without a "url" extra this falls back to the webUrl field, and loadPage skips the
            // load when the value is null or empty.
            mUrl = webUrl;
        }

        loadPage(mUrl);
    }

    /**
     * 加载页面
     */
    protected void loadPage(String url) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * 初始化WebView
     */
    protected void initWebView(BridgeWebView webView, boolean cache) {

        initWebViewSetting(webView, cache);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        // Removes the JavaScript interfaces under these three names, so pages in this WebView
        // cannot call objects exposed under them.
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.removeJavascriptInterface("searchBoxJavaBridge_");

        webView.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        webView.registerHandler("dd.native.call", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                handleMsg(data, function);
            }
        });
        mWebChromeClient = new BridgeWebChromeClient(this, mProgressBar);
        webView.setWebChromeClient(mWebChromeClient);
    }

    /**
     * Expects JSON with handlerName and params strings. For example, "sys.telephone.call" splits
     * to [sys, telephone, call]. The last part is the method, the one before it is the class with
     * its first letter upper-cased, and the rest become subpackages. That gives the class ENGINE +
     * ".sys.Telephone" and the method call(String, CallBackFunction).
     */
    private void handleMsg(String httpMsg, CallBackFunction function) {
        try {
            JSONObject json = new JSONObject(httpMsg);
            String action = json.getString("handlerName");
            String param = json.getString("params");
            Log.d(TAG, "# ============ ");
            Log.d(TAG, "# request call ---> " + action);
            Log.d(TAG, "# request params ---> " + param);
            String[] arr = action.split("\\.");
            StringBuilder pkgBuilder = new StringBuilder(ENGINE);

            // With fewer than two segments this index goes negative and throws
            // ArrayIndexOutOfBoundsException, which the catch below handles.
            String clz = arr[arr.length - 2];
            String method = arr[arr.length - 1];
            //最前面是外层包名
            for (int i = 0, j = arr.length - 2; i < j; i++) {
                pkgBuilder.append(".").append(arr[i]);
            }

            String clzName = pkgBuilder.append(".").append(Character.toUpperCase(clz.charAt(0))).append(clz.substring(1)).toString();
            Class<?> claz = Class.forName(clzName);

            Object o = null;
            if (mArray.get(claz) != null) {
                o = mArray.get(claz);
            } else {
                // An engine class needs a public constructor taking (BridgeWebView, Context), and
                // this activity is passed as the Context.
                o = claz.getConstructor(BridgeWebView.class, Context.class).newInstance(webView, this);

                mArray.put(claz, o);
            }

            // getMethod finds only public methods, so the target must be public and take exactly
            // (String, CallBackFunction).
            Method acceptFun = claz.getMethod(method, String.class, CallBackFunction.class);
            acceptFun.invoke(o, param, function);


        } catch (JSONException | IllegalAccessException | InvocationTargetException | NoSuchMethodException | ClassNotFoundException | InstantiationException | IndexOutOfBoundsException e) {
            // These failures are only logged and the callback is not invoked.
            // InvocationTargetException here wraps any exception thrown inside the engine method.
            e.printStackTrace();
        }
    }


    /**
     * WebView配置
     */
    private void initWebViewSetting(BridgeWebView webView, boolean cache) {
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setBlockNetworkImage(false);
        webSetting.setSavePassword(false);
        // onCreate passes false, so pages load with LOAD_NO_CACHE and with the app cache off.
        if (cache) {
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        webSetting.setAppCacheEnabled(cache);
        // Appends a fixed suffix to the default user agent, which pages can read from
        // navigator.userAgent.
        webSetting.setUserAgentString(webSetting.getUserAgentString() + "/hanweb_android_/hanweb/dtdreamweb/");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, compatibility mode lets a secure page load some insecure
            // content, such as images.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        //处理web上传文件返回操作
        if (requestCode == RESULT_CODE) {
            // When neither the single-Uri nor the Uri-array upload callback is waiting, the result
            // is dropped.
            if (null == mWebChromeClient.getUploadMessage() && null == mWebChromeClient.getUploadMessages()) {
                return;
            } else if (mWebChromeClient.getUploadMessage() != null && null == mWebChromeClient.getUploadMessages()) {
                // A cancelled chooser or a missing intent gives null, which tells the page no file
                // was chosen. Clearing the callback afterwards keeps it from firing twice.
                Uri result = intent == null || resultCode != RESULT_OK ? null
                        : intent.getData();
                mWebChromeClient.getUploadMessage().onReceiveValue(result);
                mWebChromeClient.setUploadMessage(null);
            }

            // The array-form callback always gets a one-element array from intent.getData, so a
            // cancel delivers [null] rather than null.
            if (null == mWebChromeClient.getUploadMessage() && null != mWebChromeClient.getUploadMessages()) {
                Uri result = intent == null || resultCode != RESULT_OK ? null
                        : intent.getData();
                mWebChromeClient.getUploadMessages().onReceiveValue(new Uri[]{result});
                mWebChromeClient.setUploadMessages(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches both clients and turns JavaScript off before super.onDestroy, and
        // clearCache(true) also deletes the disk cache files.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
        super.onDestroy();
    }
}
