/*
 * Hosts a Tencent X5 web view in a fragment, loads the URL from its arguments when the network is
 * up, and otherwise shows an offline panel with a retry button. Every JavaScript call sent through
 * the bridge handler "dd.native.call" goes to handleMsg, which maps the call name to a handler
 * class under ENGINE, reflectively creates one instance per class and invokes the named method
 * with the params and reply callback. The X5BridgeWebChromeClient calls back through IWebPageView
 * for progress, fullscreen video and file upload. Upload results return through onActivityResult,
 * which answers the callback the chrome client stored. initWebView must run before any page loads.
 */
package com.quatenor.chery.jsbridge.lib.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.collection.SimpleArrayMap;

import com.quatenor.chery.R;
import com.quatenor.chery.jsbridge.lib.Message;
import com.quatenor.chery.jsbridge.lib.callback.BridgeHandler;
import com.quatenor.chery.jsbridge.lib.callback.CallBackFunction;
import com.quatenor.chery.jsbridge.lib.tencentx5.X5BridgeWebChromeClient;
import com.quatenor.chery.jsbridge.lib.tencentx5.X5BridgeWebView;
import com.quatenor.chery.jsbridge.lib.tencentx5.config.FullscreenHolder;
import com.quatenor.chery.jsbridge.lib.tencentx5.config.IWebPageView;
import com.quatenor.chery.jsbridge.lib.tencentx5.config.TitleBar;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.Tools;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：X5WebView
 **/
public class X5HybridFragment extends BaseFragment implements IWebPageView {
    private static final String TAG = "X5HybridFragment";

    /**
     * Key used both for the Intent extra written by loadUrl and for the fragment argument read in
     * configViews.
     */
    public static final String URL = "url";

    /**
     * Package prefix that handleMsg puts in front of the segments of a bridge call name to build
     * the handler class name.
     */
    public static final String ENGINE = "com.quatenor.chery.jsbridge.lib.engine";

    private String mUrl;

    private String mTitle;

    private Activity mActivity;
    /**
     * Handler instances keyed by class, so each handler class is built once and then reused with
     * its state for later calls.
     */
    private SimpleArrayMap<Class, Object> mArray;

    protected X5BridgeWebView webView;
    private ProgressBar mProgressBar;
    private TitleBar mTitleBar;
    //视频全屏参数
    private FrameLayout videoFullView;

    private LinearLayout llNet;
    private LinearLayout llNoNet;
    private TextView tvLoadingAgain;

    private X5BridgeWebChromeClient mWebChromeClient;

    /**
     * Request code matched against the chooser result; doPick in X5BridgeWebChromeClient starts
     * its chooser with the same value, 0.
     */
    int RESULT_CODE = 0;

    /**
     * Starts X5HybridActivity rather than this fragment, passing the URL and a title that defaults
     * to "加载中..." when null.
     */
    public static void loadUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, X5HybridActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra("title", title == null ? "加载中..." : title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_layout_x5;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    protected void findViews() {

    }

    /**
     * Views are looked up here, and the web view is set up before the URL is read and loaded, so
     * the bridge handler and chrome client are in place for the first page.
     */
    @Override
    protected void configViews() {
        webView = findById(R.id.webView);
        mProgressBar = findById(R.id.progressBar);
        videoFullView = findById(R.id.video_fullView);
        llNet = findById(R.id.ll_net);
        llNoNet = findById(R.id.ll_no_net);
        tvLoadingAgain = findById(R.id.tv_loading_again);

        mArray = new SimpleArrayMap<>();
        initWebView(webView);

        if (getArguments() != null) {
            if (getArguments().getString(URL) != null) {
                mUrl = getArguments().getString(URL);
            }
        }
        loading();
        tvLoadingAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading();
            }
        });
    }

    /**
     * Called at setup and again from the retry button; without a connection nothing loads and only
     * the no-network panel is shown.
     */
    private void loading() {
        if (Tools.isNetworkAvailable(mActivity)) {
            dealNet(true);
            loadPage(mUrl);
        } else {
            dealNet(false);
        }
    }

    private void dealNet(boolean isNet){
        if (isNet){
            llNet.setVisibility(View.VISIBLE);
            llNoNet.setVisibility(View.GONE);
        } else {
            llNet.setVisibility(View.GONE);
            llNoNet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or empty URL loads nothing and opens no progress dialog; otherwise the dialog stays
     * open until startProgress sees progress above 80.
     */
    protected void loadPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        webView.loadUrl(url);
        showDialog();
    }

    /**
     * The host activity must be a PageBaseActivity, because the chrome client is built with a cast
     * to that type and the cast throws otherwise.
     */
    protected void initWebView(X5BridgeWebView webView) {
        initWebViewSetting(webView, true);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Removes any JavaScript interfaces registered under these three names, so page scripts
        // cannot reach objects bound to them.
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.removeJavascriptInterface("searchBoxJavaBridge_");

        webView.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // All native calls from JavaScript arrive under this one handler name and are routed by
        // the handlerName field inside the data.
        webView.registerHandler("dd.native.call", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                handleMsg(data, function);
            }
        });
        mWebChromeClient = new X5BridgeWebChromeClient((PageBaseActivity) getActivity(), this);
        webView.setWebChromeClient(mWebChromeClient);
    }

    /**
     * Expects JSON with string fields "handlerName" and "params"; a missing field throws
     * JSONException, which is caught below, so the callback is never answered for such a call.
     */
    private void handleMsg(String data, CallBackFunction function) {

        try {
            JSONObject obj = new JSONObject(data);
            String handlerName = obj.getString("handlerName");
            String param = obj.getString("params");

            Log.d(TAG, "# ============ ");
            Log.d(TAG, "# request call ---> " + handlerName);
            Log.d(TAG, "# request params ---> " + param);

            Object instance;
            Class clazz;
            // Example: "a.b.foo.bar" splits into [a, b, foo, bar]; className is "foo", funcName is
            // "bar", and the class becomes ENGINE + ".a.b.Foo". A name with no dot makes
            // bridge.length - 2 equal -1 and throws an index exception.
            String[] bridge = handlerName.split("\\.");
            StringBuilder handlerClass = new StringBuilder(ENGINE);
            String className = bridge[bridge.length - 2];
            String funcName = bridge[bridge.length - 1];
            for (int i = 0; i < bridge.length - 2; i++) {
                handlerClass.append(".").append(bridge[i]);
            }
            // Upper-cases only the first letter of the second-to-last segment; an empty segment
            // there makes charAt(0) throw StringIndexOutOfBoundsException.
            handlerClass.append(".").append(Character.toUpperCase(className.charAt(0))).append(className.substring(1));

            clazz = Class.forName(handlerClass.toString());
            if (mArray.get(clazz) != null) {
                instance = mArray.get(clazz);
            } else {
                // Handler classes need a public constructor taking (X5BridgeWebView, Context), and
                // the target method must be public with the signature (String, CallBackFunction).
                Constructor constructor = clazz.getConstructor(X5BridgeWebView.class, Context.class);
                instance = constructor.newInstance(webView, getActivity());
                mArray.put(clazz, instance);
            }
            Method method = clazz.getMethod(funcName, String.class, CallBackFunction.class);
            method.invoke(instance, param, function);
        } catch (JSONException | IllegalAccessException | InvocationTargetException | NoSuchMethodException | ClassNotFoundException | java.lang.InstantiationException | IndexOutOfBoundsException e) {
            // Failures are only printed, so the JavaScript side gets no reply for a failed call.
            e.printStackTrace();
        }
    }

    /**
     * With cacheEnable true the default cache mode is used and app cache is on; with false, no
     * cache is used and app cache is off.
     */
    private void initWebViewSetting(X5BridgeWebView webView, boolean cacheEnable) {
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);   //支持js
        s.setUseWideViewPort(true); //支持wideViewport
        s.setAllowFileAccess(true); //可以读取文件
        s.setLoadWithOverviewMode(true);    //将图片调整到适合WebView的大小
        s.setLoadsImagesAutomatically(true);

        s.setDomStorageEnabled(true);
        s.setBlockNetworkImage(false);  //false允许网络图片
        s.setSavePassword(false);
        if (cacheEnable) {
            // 设置缓存模式
            s.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //不使用缓存
            s.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        s.setAppCacheEnabled(cacheEnable);//启用Android网络缓存。
        // The page sees the original user agent with this suffix appended.
        String oldUa = s.getUserAgentString();
        //追加自定义UA标识
        s.setUserAgentString(oldUa + "/hanweb_android_/hanweb/dtdreamweb/");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            s.setMixedContentMode(-1);
        }
    }

    /**
     * Answers whichever upload callback the chrome client stored when it opened the chooser: the
     * single-Uri callback or the Uri-array callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri=null;
        if (requestCode == RESULT_CODE) {
            if (mWebChromeClient.getUploadMessage() == null && mWebChromeClient.getUploadMessages() == null) {
                return;
            }
            if (mWebChromeClient.getUploadMessage() != null && mWebChromeClient.getUploadMessages() == null) {
                if (data != null && resultCode == Activity.RESULT_OK) {
                    uri = data.getData();
                }
                if (uri != null) {
                    mWebChromeClient.getUploadMessage().onReceiveValue(uri);
                } else {
                    // With no returned data, for example after a camera capture that writes to
                    // EXTRA_OUTPUT, the callback gets the image URI that doPick set up.
                    mWebChromeClient.getUploadMessage().onReceiveValue(mWebChromeClient.getImageUri());
                }
                // Clearing the callback after delivery means each request is answered only once.
                mWebChromeClient.setUploadMessage(null);
            }
            if (mWebChromeClient.getUploadMessage() == null && mWebChromeClient.getUploadMessages() != null) {
                if (data != null && resultCode == Activity.RESULT_OK) {
                    uri = data.getData();
                }
                if (uri != null) {
                    mWebChromeClient.getUploadMessages().onReceiveValue(new Uri[]{uri});
                } else {
                    mWebChromeClient.getUploadMessages().onReceiveValue(new Uri[]{mWebChromeClient.getImageUri()});
                }
                mWebChromeClient.setUploadMessages(null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        // Restarts the web view's JavaScript timers when the fragment comes back to the
        // foreground.
        webView.resumeTimers();
    }
    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }
    @Override
    public void onDestroy() {
        // Loading empty content, then stopping and detaching both clients before destroy, leaves
        // the view with no page or callbacks running when it is torn down; any exception is logged
        // and super.onDestroy still runs.
        try {
            videoFullView.removeAllViews();
            if (webView!=null){
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webView.stopLoading();
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                webView.clearCache(true);
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            Log.e("X5WebViewActivity",e.getMessage());
        } 
        super.onDestroy();
    }
    /**
     * 视频播放全屏
     */
    @Override
    public FrameLayout getVideoFullView() {
        return videoFullView;
    }


    @Override
    public void addImageClickListener() {

    }

    public void setTitle(String title) {
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.setTitle(title);
        mTitleBar.setVisibility(View.GONE);
    }

    @Override
    public void hindProgressBar() {
        dismissDialog();
    }
    /**
     * Progress above 80 already closes the loading dialog; the queued startup messages are sent
     * only at exactly 100.
     */
    @Override
    public void startProgress(int newProgress) {
        if (newProgress > 80) {
            dismissDialog();
            // 页面加载完成后分发启动阶段缓存的消息
            synchronized (webView) {
                // Runs while holding the web view's lock, so reading, dispatching and clearing the
                // startup list is one step relative to other code that synchronizes on the same
                // view.
                if (newProgress == 100 && webView.getStartupMessage() != null) {
                    for (Message m : webView.getStartupMessage()) {
                        webView.dispatchMessage(m);
                    }
                    // Nulling the list makes sure the startup messages are dispatched only once.
                    webView.setStartupMessage(null);
                }
            }
        }
    }
    /**
     * 添加全屏视频视图
     */
    @Override
    public void fullViewAddView(View view) {
        FrameLayout decor = (FrameLayout) mActivity.getWindow().getDecorView();
        // Replaces the layout's container with a new FullscreenHolder on the window's decor view,
        // so getVideoFullView and onDestroy afterwards work on this holder.
        videoFullView = new FullscreenHolder(mActivity);
        videoFullView.addView(view);
        decor.addView(videoFullView);
    }
    /**
     * 控制url播放切换显示
     */
    @Override
    public void showVideoFullView(boolean isVisible) {
        // The web view becomes INVISIBLE, not GONE, so it keeps its layout size while the video
        // covers the screen.
        videoFullView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        webView.setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
    }


    /**
     * Lets the chrome client tear down the fullscreen view, then forces portrait orientation.
     */
    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return;
    }

    /**
     * On API 21 and above the activity finishes after its exit transition; below that it finishes
     * at once.
     */
    public void handleFinish() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getActivity().finishAfterTransition();
        } else {
            getActivity().finish();
        }
    }

}
