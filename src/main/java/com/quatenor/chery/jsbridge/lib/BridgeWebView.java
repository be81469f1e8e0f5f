package com.quatenor.chery.jsbridge.lib;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quatenor.chery.jsbridge.lib.callback.BridgeHandler;
import com.quatenor.chery.jsbridge.lib.callback.CallBackFunction;
import com.quatenor.chery.jsbridge.lib.callback.DefaultHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带 JS 桥接的系统 WebView，协议与 X5BridgeWebView 相同（见 BridgeUtil）
 */
public class BridgeWebView extends WebView implements WebViewJavascriptBridge {

    /**
     * Pending callbacks, keyed either by a generated callback id waiting for the page's reply or
     * by a function name waiting for a return URL. Each entry is removed when used, so it runs at
     * most once.
     */
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final BridgeHandler defaultHandler = new DefaultHandler();
    /**
     * Non-null until the first onPageFinished; while non-null, queueMessage collects messages here
     * instead of dispatching them. Setting it to null through setStartupMessage makes sends
     * dispatch at once.
     */
    private List<Message> startupMessage = new ArrayList<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setWebViewClient(new BridgeClient());
    }

    public List<Message> getStartupMessage() {
        return startupMessage;
    }

    public void setStartupMessage(List<Message> startupMessage) {
        this.startupMessage = startupMessage;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(String data, CallBackFunction responseCallback) {
        Message m = new Message();
        m.setData(data);
        if (responseCallback != null) {
            // The counter plus the current time keeps ids distinct within this view: for the third
            // send, the id is JAVA_CB_3_ followed by the time in milliseconds.
            String callbackId = String.format(BridgeUtil.CALLBACK_ID_FORMAT, ++uniqueId + "_" + System.currentTimeMillis());
            responseCallbacks.put(callbackId, responseCallback);
            m.setCallbackId(callbackId);
        }
        queueMessage(m);
    }

    /**
     * Synchronized with onPageFinished, so a message cannot be added to the buffer after the
     * buffer has been flushed and cleared.
     */
    private synchronized void queueMessage(Message m) {
        if (startupMessage != null) {
            startupMessage.add(m);
        } else {
            dispatchMessage(m);
        }
    }

    public void dispatchMessage(Message m) {
        final String javascriptCommand = String.format(BridgeUtil.JS_HANDLE_MESSAGE_FROM_JAVA, BridgeUtil.escapeForJs(m.toJson()));
        // WebView calls belong on the main thread, so calls made from other threads are posted
        // there.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            loadUrl(javascriptCommand);
        } else {
            post(() -> loadUrl(javascriptCommand));
        }
    }

    public void handlerReturnData(String url) {
        String functionName = BridgeUtil.getFunctionFromReturnUrl(url);
        // The function name taken from the return URL, such as _fetchQueue, is the key
        // loadUrl(jsUrl, callback) used. Removing the entry means one return is delivered only
        // once.
        CallBackFunction f = responseCallbacks.remove(functionName);
        if (f != null) {
            f.onCallBack(BridgeUtil.getDataFromReturnUrl(url));
        }
    }

    /**
     * Reposts itself to the main thread when needed, then asks the page for its queued messages.
     * The answer arrives later as a return URL, which handlerReturnData handles.
     */
    public void flushMessageQueue() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            post(this::flushMessageQueue);
            return;
        }
        loadUrl(BridgeUtil.JS_FETCH_QUEUE_FROM_JAVA, data -> {
            // Empty or missing data means the page had nothing queued. A malformed array yields
            // only the messages parsed before the error.
            if (data == null || TextUtils.isEmpty(data.toString())) {
                return;
            }
            for (Message m : Message.toArrayList(data.toString())) {
                handleMessage(m);
            }
        });
    }

    private void handleMessage(Message m) {
        String responseId = m.getResponseId();
        // A message with a responseId answers an earlier send and only runs that send's callback;
        // an unknown id is dropped.
        if (!TextUtils.isEmpty(responseId)) {
            CallBackFunction function = responseCallbacks.remove(responseId);
            if (function != null) {
                function.onCallBack(m.getResponseData());
            }
            return;
        }
        final String callbackId = m.getCallbackId();
        // If the page gave no callbackId, it expects no answer and the response is discarded.
        // Otherwise the answer is queued as a reply carrying that id; after the page has loaded,
        // it is sent at once.
        CallBackFunction responseFunction = responseData -> {
            if (TextUtils.isEmpty(callbackId)) {
                return;
            }
            Message responseMsg = new Message();
            responseMsg.setResponseId(callbackId);
            responseMsg.setResponseData(responseData == null ? null : responseData.toString());
            queueMessage(responseMsg);
        };
        // A message with no handler name goes to the default handler. A name with no registered
        // handler gets neither a call nor a reply.
        BridgeHandler handler = TextUtils.isEmpty(m.getHandlerName()) ? defaultHandler : messageHandlers.get(m.getHandlerName());
        if (handler != null) {
            handler.handler(m.getData(), responseFunction);
        }
    }

    public void loadUrl(String jsUrl, CallBackFunction returnCallback) {
        // The callback is stored under the parsed function name, so a second call for the same
        // function before the first returns replaces the first callback.
        responseCallbacks.put(BridgeUtil.parseFunctionName(jsUrl), returnCallback);
        loadUrl(jsUrl);
    }

    /**
     * 拦截桥接协议地址：回传数据交给 handlerReturnData，其余的取消息队列；页面通知桥接就绪时注入本地 js
     */
    private class BridgeClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // Decoded first so the prefix checks and the JSON payload parsed later see plain
                // text rather than percent escapes.
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Return URLs are checked before the general scheme because they share its prefix.
            if (url.startsWith(BridgeUtil.YY_RETURN_DATA)) {
                handlerReturnData(url);
                return true;
            } else if (url.startsWith(BridgeUtil.YY_OVERRIDE_SCHEMA)) {
                // When the page announces the bridge, the bundled script is injected. Every scheme
                // URL, that one included, also triggers a queue fetch, and returning true keeps
                // the WebView from navigating.
                if ((BridgeUtil.YY_OVERRIDE_SCHEMA + "__bridge_loaded__").equals(url)) {
                    BridgeUtil.webViewLoadLocalJs(view, "WebViewJavascriptBridge.js");
                }
                flushMessageQueue();
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * 页面加载完成后分发启动阶段缓存的消息，之后的消息直接发给页面
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            synchronized (BridgeWebView.this) {
                // Runs only once per view. After the flush, startupMessage is null, so later page
                // finishes skip this block and queueMessage dispatches directly.
                if (startupMessage != null) {
                    for (Message m : startupMessage) {
                        dispatchMessage(m);
                    }
                    startupMessage = null;
                }
            }
        }
    }
}
