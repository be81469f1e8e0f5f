/*
 * Two-way bridge between Java and the page's JavaScript on an X5 WebView. send can attach a
 * callback id stored in responseCallbacks; the message is held in startupMessage while that list
 * is non-null, and otherwise becomes a JavaScript command run on the main thread.
 * flushMessageQueue pulls the page's queued messages. Each one is either a reply matched to a
 * stored callback or a call routed to a registered handler, and the handler's answer goes back out
 * through queueMessage.
 */
package com.quatenor.chery.jsbridge.lib.tencentx5;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.quatenor.chery.jsbridge.lib.BridgeUtil;
import com.quatenor.chery.jsbridge.lib.Message;
import com.quatenor.chery.jsbridge.lib.WebViewJavascriptBridge;
import com.quatenor.chery.jsbridge.lib.callback.BridgeHandler;
import com.quatenor.chery.jsbridge.lib.callback.CallBackFunction;
import com.quatenor.chery.jsbridge.lib.callback.DefaultHandler;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带 JS 桥接的 X5 WebView：JS 按 handlerName 调用注册的 BridgeHandler，处理结果经 CallBackFunction 回给 JS。
 * 页面加载完成前发给 JS 的消息先存在 startupMessage 里，由页面加载完成后分发
 */
public class X5BridgeWebView extends WebView implements WebViewJavascriptBridge {

    /**
     * Keyed both by callback ids made in send and by function names from loadUrl(jsUrl, callback).
     * An entry is removed when its reply arrives, so each callback runs at most once, and a later
     * registration under the same key replaces the earlier one.
     */
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final BridgeHandler defaultHandler = new DefaultHandler();
    /**
     * While this is non-null, queueMessage appends to the list instead of dispatching; setting it
     * to null through setStartupMessage switches to immediate dispatch.
     */
    private List<Message> startupMessage = new ArrayList<>();
    /**
     * Increments once for each send that has a callback and is paired with the current time to
     * build the callback id.
     */
    private long uniqueId = 0;

    public X5BridgeWebView(Context context) {
        super(context);
        init();
    }

    public X5BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public X5BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public List<Message> getStartupMessage() {
        return startupMessage;
    }

    public void setStartupMessage(List<Message> startupMessage) {
        this.startupMessage = startupMessage;
    }

    /**
     * 注册 JS 可调用的处理者
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        // A null handler is ignored; registering a name again replaces the previous handler.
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
            // For example, the third callback-carrying send at time T passes "3_T" into
            // CALLBACK_ID_FORMAT.
            String callbackId = String.format(BridgeUtil.CALLBACK_ID_FORMAT, ++uniqueId + "_" + System.currentTimeMillis());
            responseCallbacks.put(callbackId, responseCallback);
            m.setCallbackId(callbackId);
        }
        queueMessage(m);
    }

    private synchronized void queueMessage(Message m) {
        if (startupMessage != null) {
            startupMessage.add(m);
        } else {
            dispatchMessage(m);
        }
    }

    /**
     * 把消息交给页面的 WebViewJavascriptBridge（在主线程执行）
     */
    public void dispatchMessage(Message m) {
        final String javascriptCommand = String.format(BridgeUtil.JS_HANDLE_MESSAGE_FROM_JAVA, BridgeUtil.escapeForJs(m.toJson()));
        // loadUrl must run on the main looper's thread, so calls from other threads are posted to
        // the view's queue.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            loadUrl(javascriptCommand);
        } else {
            post(() -> loadUrl(javascriptCommand));
        }
    }

    /**
     * JS 回传的数据交给等待它的回调，如 ddjsscheme://return/_fetchQueue/[...]
     */
    public void handlerReturnData(String url) {
        String functionName = BridgeUtil.getFunctionFromReturnUrl(url);
        CallBackFunction f = responseCallbacks.remove(functionName);
        if (f != null) {
            f.onCallBack(BridgeUtil.getDataFromReturnUrl(url));
        }
    }

    /**
     * 取出 JS 端排队的消息并逐条处理：回复交给对应回调，调用交给对应处理者
     */
    public void flushMessageQueue() {
        // Runs itself again on the main thread when called from elsewhere, because it calls
        // loadUrl.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            post(this::flushMessageQueue);
            return;
        }
        loadUrl(BridgeUtil.JS_FETCH_QUEUE_FROM_JAVA, data -> {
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
        // A non-empty responseId marks a reply to an earlier Java send; it goes to the stored
        // callback and never reaches a handler.
        if (!TextUtils.isEmpty(responseId)) {
            CallBackFunction function = responseCallbacks.remove(responseId);
            if (function != null) {
                function.onCallBack(m.getResponseData());
            }
            return;
        }
        final String callbackId = m.getCallbackId();
        // Handed to the handler so it can answer; the answer becomes a new message that carries
        // the original callbackId as its responseId.
        CallBackFunction responseFunction = responseData -> {
            // JS 没要回调时不回复
            if (TextUtils.isEmpty(callbackId)) {
                return;
            }
            Message responseMsg = new Message();
            responseMsg.setResponseId(callbackId);
            responseMsg.setResponseData(responseData == null ? null : responseData.toString());
            queueMessage(responseMsg);
        };
        // An empty handler name picks defaultHandler; a name with no registration yields null, and
        // the message is dropped without any reply.
        BridgeHandler handler = TextUtils.isEmpty(m.getHandlerName()) ? defaultHandler : messageHandlers.get(m.getHandlerName());
        if (handler != null) {
            handler.handler(m.getData(), responseFunction);
        }
    }

    /**
     * 执行 js 并登记它的回传回调（按 js 中的函数名对应）
     */
    public void loadUrl(String jsUrl, CallBackFunction returnCallback) {
        // Stored before the script runs, so the entry already exists when handlerReturnData looks
        // it up by the same function name.
        responseCallbacks.put(BridgeUtil.parseFunctionName(jsUrl), returnCallback);
        loadUrl(jsUrl);
    }
}
