/*
 * Hosts a bridge WebView page and serves native requests coming from its JavaScript. Every call on
 * the "dd.native.call" handler goes to handleMsg, which finds an engine class by reflection,
 * caches one instance per class and invokes the named method. Public methods here provide
 * navigation, phone calls, sharing, image saving and speech recognition, and several of them
 * answer the page through the shared Config.mCallBackFunction instead of a passed-in callback.
 * Speech runs from startSpeech through permission and token checks to startRecognizer, where
 * MyCallback posts each result to MyHandler, which sends the payload to the page.
 */
package com.quatenor.chery.jsbridge.lib.function;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

import com.alibaba.idst.util.NlsClient;
import com.alibaba.idst.util.SpeechRecognizer;
import com.alibaba.idst.util.SpeechRecognizerCallback;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.SpeechBean;
import com.quatenor.chery.chery.activity.FeedbackOwnActivity;
import com.quatenor.chery.chery.activity.PerfectPersonInfoActivity;
import com.quatenor.chery.chery.activity.UploadIdCardActivity;
import com.quatenor.chery.config.ApiContract;
import com.quatenor.chery.config.Config;
import com.quatenor.chery.jsbridge.lib.Message;
import com.quatenor.chery.jsbridge.lib.callback.BridgeHandler;
import com.quatenor.chery.jsbridge.lib.callback.CallBackFunction;
import com.quatenor.chery.jsbridge.lib.tencentx5.X5BridgeWebChromeClient;
import com.quatenor.chery.jsbridge.lib.tencentx5.X5BridgeWebView;
import com.quatenor.chery.jsbridge.lib.tencentx5.config.FullscreenHolder;
import com.quatenor.chery.jsbridge.lib.tencentx5.config.IWebPageView;
import com.quatenor.chery.jsbridge.lib.tencentx5.config.TitleBar;
import com.quatenor.chery.jsbridge.lib.utils.WrapperUtils;
import com.quatenor.chery.ui.activity.MainActivity;
import com.quatenor.chery.ui.activity.login.LoginActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.SpeechController;
import com.quatenor.chery.util.BitmapUtils;
import com.quatenor.chery.util.FileUtils;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.TimeUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.MyRecorder;
import com.supaur.share.lib.entity.ShareBean;
import com.supaur.share.lib.utils.ShareUtil;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 腾讯X5的WebView
 */
@SuppressWarnings({"ResultOfMethodCallIgnored"})
public class X5HybridActivity extends PageBaseActivity implements IWebPageView {

    // The client creates a recognizer request in each startRecognizer call and is released in
    // onDestroy. myRecorder streams audio into the current recognizer until stopSpeech.
    // speechController is asked for a new token whenever no cached token passes the check in
    // speech().
    private NlsClient client;
    private MyRecorder myRecorder;
    private SpeechController speechController;


    // Runs on the looper of the thread that called startRecognizer, so recognition results are
    // handled there rather than on whatever thread the SDK reports them from.
    private static class MyHandler extends Handler {
        private final WeakReference<X5HybridActivity> mActivity;

        MyHandler(X5HybridActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            // A message without an object is logged and dropped, and the page gets no reply.
            if (msg.obj == null) {
                Log.i(TAG, "Empty message received");
                return;
            }
            String str = (String) msg.obj;
            Log.d("resultData", "handleMessage: " + str);
            String result = null;
            // An empty result string is skipped. Otherwise it is parsed with fastjson, and only
            // results holding a "payload" object are answered. For example,
            // {"payload":{"result":"hi"}} sends the whole payload object through
            // Config.mCallBackFunction, while "hi" is kept only for the log line.
            if (!str.equals("")) {
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(str);
                if (jsonObject.containsKey("payload")) {
                    com.alibaba.fastjson.JSONObject payload = jsonObject.getJSONObject("payload");
                    result = payload.getString("result");
                    Config.mCallBackFunction.onCallBack(WrapperUtils.getSuccessMessage(payload));
                }
            }
            Log.d("voiceRecognizedStart", "handleMessage: result =" + result);
        }
    }

    // Only onRecognizedResultChanged does more than log: it wraps each result string in a Message
    // for the handler. Because intermediate results are enabled, each partial result reaches the
    // page as its own callback. Failures, completion and channel close are only logged, so the
    // page receives nothing for them.
    private static class MyCallback implements SpeechRecognizerCallback {
        private Handler callBackHandler;

        MyCallback(Handler h) {
            callBackHandler = h;
        }

        public void onRecognizedStarted(String taskId, int timeSecs) {

            Log.d(TAG, "OnRecognizedStarted " + taskId + ": " + timeSecs);
        }

        public void onTaskFailed(String taskId, int errorCode) {

            Log.d(TAG, "OnTaskFailed " + taskId + ": " + errorCode);
        }

        public void onRecognizedResultChanged(String result, int timeSecs) {
            Log.d(TAG, "OnRecognizedResultChanged " + result + ": " + timeSecs);
            android.os.Message message = new android.os.Message();
            message.obj = result;
            callBackHandler.sendMessage(message);
        }

        public void onRecognizedCompleted(String taskId, int timeSecs) {

            Log.d(TAG, "OnRecognizedCompleted " + taskId + ": " + timeSecs);
        }

        public void onChannelClosed(String taskId, int timeSecs) {

            Log.d(TAG, "OnChannelClosed " + taskId + ": " + timeSecs);
        }

    }


    private static final String TAG = "X5HybridActivity";
    // Fallback address used by onCreate when the starting intent carries no "url" extra.
    String webUrl;

    // Base package that handleMsg puts in front of every handler name when it looks up an engine
    // class.
    public static final String ENGINE = "com.quatenor.chery.jsbridge.lib.engine";

    protected X5BridgeWebView webView;
    private String mUrl;

    private ProgressBar mProgressBar;

    private FrameLayout videoFullView;

    private X5BridgeWebChromeClient mWebChromeClient;

    public static final String SUCCESS_MESSAGE = "成功";

    // Engines keyed by their class, so each engine is built at most once per activity. Later calls
    // reuse that same instance together with any state it holds.
    private SimpleArrayMap<Class, Object> mArray;

    // A null title is replaced by the loading text, so initTitle always gets a title on this path.
    // startActivity, by contrast, sends no title.
    public static void loadUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, X5HybridActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title == null ? "加载中..." : title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout_x5);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        webView = (X5BridgeWebView) findViewById(R.id.webView);

        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        videoFullView = (FrameLayout) findViewById(R.id.video_fullView);

        mArray = new SimpleArrayMap<>();

        // Settings are applied and the bridge handler is registered before the first load, so the
        // page's first bridge calls find "dd.native.call" in place. Passing isJump as false turns
        // caching off (see initWebViewSetting).
        initWebView(webView, false);

        // The "url" extra wins over webUrl. A null or empty result means loadPage loads nothing.
        if (getIntent().hasExtra("url")) {
            mUrl = getIntent().getStringExtra("url");
        } else {
            mUrl = webUrl;
        }
        loadPage(mUrl);

        // Must come after mUrl is assigned, because setTitle decides whether the title bar is
        // shown from mUrl's host.
        initTitle();

        client = new NlsClient();
        myRecorder = new MyRecorder();

        speechController = new SpeechController(this);
    }

    private String mTitle;
    private TitleBar mTitleBar;
    // 这些域名下的页面不显示原生标题栏
    private List<String> titleLists = Arrays.asList("https://h5-dev.example", "https://h5-sit.example",
            "https://h5-uat.example", "https://h5.example");

    // The left title-bar button behaves like the back action, and the right button does nothing.
    private void initTitle() {
        mTitle = getIntent().getStringExtra("title");

        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                onBackPressed();
            }

            @Override
            public void onRightClick() {
            }
        });
        setTitle(mTitle);
    }

    protected void loadPage(String url) {
        // For null or empty input, nothing is loaded and no dialog appears. Otherwise the loading
        // dialog stays up until startProgress sees progress above 80 or hindProgressBar is called.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
            showDialog();
        }
    }

    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
    protected void initWebView(X5BridgeWebView webView, boolean isJump) {
        initWebViewSetting(webView, isJump);

        // The third-party cookie call is made only on API 21 and later.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Removes these three named JavaScript interfaces, so page scripts cannot reach objects
        // exposed under those names.
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // The single entry point for native requests. The page sends one JSON string plus a reply
        // callback, and handleMsg picks the target engine and method from it.
        webView.registerHandler("dd.native.call", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                handleMsg(data, function);
            }

        });
        // Remote content debugging is switched on only when the app is built debuggable and runs
        // on KitKat or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            X5BridgeWebView.setWebContentsDebuggingEnabled(true);
        }
        // The chrome client receives this activity, which implements the IWebPageView methods
        // below, such as startProgress, fullViewAddView and showVideoFullView.
        mWebChromeClient = new X5BridgeWebChromeClient(this);
        webView.setWebChromeClient(mWebChromeClient);
    }

    // Expects JSON with string fields "handlerName" and "params". params is passed on to the
    // engine as a raw string, without being parsed.
    private void handleMsg(String msg, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            String handlerName = jsonObject.getString("handlerName");
            String params = jsonObject.getString("params");

            Log.d(TAG, "# ============ ");
            Log.d(TAG, "# request call ---> " + handlerName);
            Log.d(TAG, "# request params ---> " + params);

            // handlerName 的最后两段是类名和方法名，其余为 ENGINE 下的包路径
            String[] handlerNames = handlerName.split("\\.");
            // Worked case: "media.image.pick" gives classNameLowerCase "image" and methodName
            // "pick". The loop appends ".media", so the lookup is for
            // com.quatenor.chery.jsbridge.lib.engine.media.Image, and its pick(String,
            // CallBackFunction) is then called.
            StringBuilder pathBuffer = new StringBuilder();
            pathBuffer.append(ENGINE);

            String classNameLowerCase = handlerNames[handlerNames.length - 2];
            String methodName = handlerNames[handlerNames.length - 1];

            for (int i = 0; i < handlerNames.length - 2; i++) {
                pathBuffer.append(".");
                pathBuffer.append(handlerNames[i]);
            }

            pathBuffer.append(".");
            // Only the first letter is upper-cased and the rest is kept as sent, so "imageTool"
            // becomes "ImageTool". A one-segment name indexes position -1, and an empty class
            // segment fails at charAt(0). Both exceptions are caught below.
            pathBuffer.append(Character.toUpperCase(classNameLowerCase.charAt(0)));
            pathBuffer.append(classNameLowerCase.substring(1));
            Class<?> engineClazz = Class.forName(pathBuffer.toString());

            Object engineObj;
            if (mArray.get(engineClazz) != null) {
                engineObj = mArray.get(engineClazz);
            } else {
                // getConstructor finds only public constructors, so an engine needs a public
                // (X5BridgeWebView, Context) constructor. It receives this activity as its
                // Context.
                engineObj = engineClazz.getConstructor(X5BridgeWebView.class, Context.class).newInstance(webView, this);
                mArray.put(engineClazz, engineObj);
            }

            // The method must be public and take (String, CallBackFunction). The engine is then
            // responsible for answering the page through function.
            Method method = engineClazz.getMethod(methodName, String.class, CallBackFunction.class);
            method.invoke(engineObj, params, function);

        } catch (JSONException | IllegalAccessException | InvocationTargetException | NoSuchMethodException | ClassNotFoundException | InstantiationException | IndexOutOfBoundsException e) {
            // Any listed failure is only printed: bad JSON, an unknown class or method, a short
            // handler name, or an exception thrown inside the engine method (which arrives as
            // InvocationTargetException). function is never called in these cases, so the page
            // gets no reply.
            e.printStackTrace();
        }
    }

    @Override
    public void addImageClickListener() {
    }

    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    private void initWebViewSetting(X5BridgeWebView webView, boolean isJump) {
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setSavePassword(false);
        if (isJump) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        settings.setAppCacheEnabled(isJump);

        settings.setUserAgentString(settings.getUserAgentString() + "/hanweb_android_/hanweb/dtdreamweb/");

        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(-1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only results for request code RESULT_CODE are handled. Exactly one of the single-Uri or
        // array upload callbacks is expected to be pending, and if both are set, neither branch
        // runs. When the chooser is cancelled or returns no data, getImageUri() is delivered
        // instead. Each callback is cleared after answering, so it is answered only once.
        if (requestCode == RESULT_CODE) {
            if (mWebChromeClient.getUploadMessage() == null && mWebChromeClient.getUploadMessages() == null)
                return;
            if (mWebChromeClient.getUploadMessage() != null && mWebChromeClient.getUploadMessages() == null) {
                Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
                if (result != null)
                    mWebChromeClient.getUploadMessage().onReceiveValue(result);
                else
                    mWebChromeClient.getUploadMessage().onReceiveValue(mWebChromeClient.getImageUri());
                mWebChromeClient.setUploadMessage(null);
            }
            if (mWebChromeClient.getUploadMessage() == null && mWebChromeClient.getUploadMessages() != null) {
                Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
                if (result != null)
                    mWebChromeClient.getUploadMessages().onReceiveValue(new Uri[]{result});
                else
                    mWebChromeClient.getUploadMessages().onReceiveValue(new Uri[]{mWebChromeClient.getImageUri()});
                mWebChromeClient.setUploadMessages(null);
            }
        }
    }

    // Request code that onActivityResult matches for file-chooser results.
    int RESULT_CODE = 0;

    @Override
    protected void onResume() {
        super.onResume();

        webView.onResume();
        // resumeTimers restarts JavaScript timers, and onPause does not pause them.
        webView.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();

        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        try {
            // Blanking the page and stopping the load come before the clients are detached and the
            // view is destroyed. Any exception is only logged, so stopSpeech, client.release and
            // super.onDestroy still run.
            videoFullView.removeAllViews();

            if (webView != null) {
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webView.stopLoading();
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                webView.clearCache(true);
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            Log.e("X5WebViewActivity", e.getMessage());
        }

        stopSpeech();
        client.release();
        super.onDestroy();
    }

    @Override
    public FrameLayout getVideoFullView() {
        return videoFullView;
    }

    // An overload taking String, so Activity.setTitle(CharSequence) calls do not come here. If
    // mUrl's host equals any listed host, the bar is hidden whatever the path or scheme. Any other
    // host shows it, and an unparseable mUrl hides it.
    public void setTitle(String title) {
        mTitleBar.setTitle(title);
        try {
            URL mUrl1 = new URL(mUrl);
            boolean r = false;
            for (int i = 0; i < titleLists.size(); i++) {
                if (new URL(titleLists.get(i)).getHost().equals(mUrl1.getHost())) {
                    r = true;
                    break;
                }
            }
            mTitleBar.setVisibility(r ? View.GONE : View.VISIBLE);
        } catch (MalformedURLException e) {
            mTitleBar.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    @Override
    public void showVideoFullView(boolean show) {
        videoFullView.setVisibility(show ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the WebView's layout space while the video covers the
        // screen.
        webView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
        // Orientation is forced back to portrait after leaving fullscreen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void fullViewAddView(View view) {
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        // Replaces the videoFullView field with a new holder attached to the decor view. From then
        // on, showVideoFullView, getVideoFullView and onDestroy act on this holder instead of the
        // layout's view.
        videoFullView = new FullscreenHolder(this);
        videoFullView.addView(view);
        decor.addView(videoFullView);
    }

    @Override
    public void hindProgressBar() {
        dismissDialog();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves fullscreen video, then steps back in web history, and only then
        // finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebChromeClient.inCustomView()) {
                hideCustomView();
                return true;
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                } else {
                    // Still returns false after finishing, so the key event continues to the
                    // default handling.
                    handleFinish();
                }
            }
        }
        return false;
    }

    public void handleFinish() {
        // finishAfterTransition is used on Lollipop and later so the exit transition can play.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    public static void startActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, X5HybridActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }


    @Override
    public void startProgress(int newProgress) {
        // Progress 85 only dismisses the dialog. At exactly 100, startup messages queued before
        // the page was ready are dispatched.
        if (newProgress > 80) {
            dismissDialog();
            // The lock is on the WebView. The list is set to null after dispatch, so later
            // progress reports of 100 do not send the messages again.
            synchronized (webView) {
                if (newProgress == 100 && webView.getStartupMessage() != null) {
                    for (Message m : webView.getStartupMessage()) {
                        webView.dispatchMessage(m);
                    }
                    webView.setStartupMessage(null);
                }
            }
        }
    }

    // 拨打电话
    public void callPhone(String phone) {
        String[] callPhone = {permission.CALL_PHONE};
        // The grant listener is registered before the request so the result reaches it. The
        // success reply goes out at once, before and regardless of the grant.
        setRequestPer(granted -> {
            if (granted) {
                Tools.callPhone(X5HybridActivity.this, phone);
            }
        });
        RequestPermission(callPhone);
        Config.mCallBackFunction.onCallBack(WrapperUtils.getSuccessMessage(SUCCESS_MESSAGE));
    }

    // 跳首页
    public void intentHome() {
        // intentHome, intentLogin and intentFeedback send no reply to the page. intentPerfect
        // does.
        MainActivity.startActivity(X5HybridActivity.this);
    }

    // 跳登录页面
    public void intentLogin() {
        LoginActivity.startActivity(X5HybridActivity.this);
    }

    //跳完善信息页面
    public void intentPerfect(String source, String chassisNo) {
        PerfectPersonInfoActivity.startActivity(X5HybridActivity.this, source, chassisNo);
        Config.mCallBackFunction.onCallBack(WrapperUtils.getSuccessMessage(SUCCESS_MESSAGE));
    }

    // 意见反馈
    public void intentFeedback(String businessNo, String source) {
        FeedbackOwnActivity.startActivity(X5HybridActivity.this, businessNo, source);
    }

    public void intentUpgrade() {
    }

    //跳身份认证页面
    public void intentIdentityAuthentication() {
        UploadIdCardActivity.startActivity(X5HybridActivity.this, 1, 1, 1);
    }

    // 按分享渠道和分享类型（海报/文章）分发分享
    public void dealShare(int shareChannel, String shareType, String braceLink, JSONObject data, String imgUrl) {
        // Channels 1 and 2 pass their own number to startShare, channel 0 passes 4, and any other
        // channel does nothing, as does an unknown shareType. For a poster,
        // "data:image/png;base64,AAAA" puts "AAAA" into the static ShareBean.imageData before
        // sharing. An image string without a comma throws. For an article, missing title,
        // description or thumbnail keys become empty strings through optString.
        if (shareChannel != 0) {
            if (shareChannel == 1) {
                if ("poster".equals(shareType)) {
                    ShareBean shareBean = new ShareBean("", "");
                    ShareBean.imageData = imgUrl.split(",")[1];
                    ShareUtil.startShare(this, 1, shareBean, 2);
                } else if ("article".equals(shareType)) {
                    ShareBean shareBean = new ShareBean(data.optString("title"), data.optString("description"),
                            braceLink, data.optString("thumbnail"));
                    ShareUtil.startShare(this, 1, shareBean, 2);
                }
            } else if (shareChannel == 2) {
                if ("poster".equals(shareType)) {
                    ShareBean shareBean = new ShareBean("", "");
                    ShareBean.imageData = imgUrl.split(",")[1];
                    ShareUtil.startShare(this, 2, shareBean, 2);
                } else if ("article".equals(shareType)) {
                    ShareBean shareBean = new ShareBean(data.optString("title"), data.optString("description"),
                            braceLink, data.optString("thumbnail"));
                    ShareUtil.startShare(this, 2, shareBean, 3);
                }
            }
        } else {
            if ("poster".equals(shareType)) {
                ShareBean shareBean = new ShareBean("", "");
                ShareBean.imageData = imgUrl.split(",")[1];
                ShareUtil.startShare(this, 4, shareBean, 0);
            } else if ("article".equals(shareType)) {
                ShareBean shareBean = new ShareBean(data.optString("title"), data.optString("description"),
                        braceLink, data.optString("thumbnail"));
                ShareUtil.startShare(this, 4, shareBean, 0);
            }
        }
    }

    /**
     * 下载二维码
     */
    public void dealSave(String type, String base64Str) {
        // Only the "groupby_poster" type is handled. A base64 string that does not decode to a
        // bitmap returns with no reply. Otherwise the page is told whether the gallery save
        // succeeded, or gets false if permission is denied.
        JSONObject jsonObject = new JSONObject();
        if ("groupby_poster".equals(type)) {
            Bitmap bitmap = BitmapUtils.base64ToBitmap(base64Str.split(",")[1]);
            if (null == bitmap) {
                return;
            }
            String[] permissions = {permission.WRITE_EXTERNAL_STORAGE};
            setRequestPer(granted -> {
                try {
                    if (granted) {
                        boolean isSave = FileUtils.saveImageToGallery(X5HybridActivity.this, bitmap);
                        jsonObject.put("success", isSave);
                        Config.mCallBackFunction.onCallBack(WrapperUtils.getSuccessMessage(jsonObject));
                    } else {
                        jsonObject.put("success", false);
                        Config.mCallBackFunction.onCallBack(WrapperUtils.getSuccessMessage(jsonObject));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
            RequestPermission(permissions);

        }
    }

    //开始语音识别
    public void startSpeech() {
        // Runtime permission for audio is requested only on Marshmallow and later. Older versions
        // start right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {permission.RECORD_AUDIO};
            setRequestPer(granted -> {
                if (granted) {
                    speech();
                }
            });
            RequestPermission(permissions);
        } else {
            speech();
        }
    }

    private void speech() {
        // Uses the cached token when it is non-empty and TimeUtils.isTimeOut() returns true, and
        // replies success at once. Otherwise it asks speechController for a new token. That
        // response is handled by dealData, which starts recognition without sending this success
        // reply.
        if (!"".equals(MySharedPreference.get("speech_token", "")) &&
                TimeUtils.isTimeOut()) {
            startRecognizer(MySharedPreference.get("speech_token",
                    ""));
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("success", true);
                Config.mCallBackFunction.onCallBack(WrapperUtils.getSuccessMessage
                        (jsonObject));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            speechController.getSpeechToken();
        }
    }

    /**
     * 开始录音并进行语音识别
     */
    public void startRecognizer(String token) {
        // Each call builds a new handler, callback and recognizer request from the shared client.
        final MyHandler handler = new MyHandler(this);
        SpeechRecognizerCallback callback = new MyCallback(handler);
        SpeechRecognizer recognizer = client.createRecognizerRequest(callback);
        recognizer.setToken(token);
        recognizer.setAppkey(ApiContract.MY_SPEECH_APP_KEY);
        /*
        开启中间结果提醒
         */
        recognizer.enableIntermediateResult(true);

        myRecorder.recordTo(recognizer);
    }

    /**
     * 停止语音识别
     */
    public void stopSpeech() {
        if (myRecorder != null) {
            myRecorder.stop();
        }
    }

    public void dealData(SpeechBean speechBean) {
        String token = speechBean.getResult()
                .getToken();
        long expireTime = speechBean.getResult().getExpireTime();
        // The token itself is never logged, only whether it is empty.
        Log.d(TAG, "token = " + (TextUtils.isEmpty(token) ? "empty" : "***"));
        Log.d(TAG, "expireTime = " + expireTime);
        // A zero expiry is not stored, and an empty token is neither saved nor used, so
        // recognition starts only when a token arrives.
        if (expireTime != 0) {
            MySharedPreference.putLong("speech_time_out",
                    expireTime);
        }
        if (!TextUtils.isEmpty(token)) {
            MySharedPreference.save("speech_token", token);
            startRecognizer(token);
        }
    }

}
