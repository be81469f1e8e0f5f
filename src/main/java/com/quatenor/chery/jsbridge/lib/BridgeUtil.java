package com.quatenor.chery.jsbridge.lib;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * JS 桥接协议的常量和工具方法。
 * JS 通知 Java 取消息：跳转 ddjsscheme://__QUEUE_MESSAGE__/；
 * Java 取消息：执行 WebViewJavascriptBridge._fetchQueue()，JS 以 ddjsscheme://return/_fetchQueue/[消息数组 JSON] 回传；
 * Java 发消息：执行 WebViewJavascriptBridge._handleMessageFromNative('消息 JSON')。
 */
public class BridgeUtil {

    public static final String YY_OVERRIDE_SCHEMA = "ddjsscheme://";
    public static final String YY_RETURN_DATA = YY_OVERRIDE_SCHEMA + "return/";
    public static final String YY_FETCH_QUEUE = YY_RETURN_DATA + "_fetchQueue/";
    public static final String SPLIT_MARK = "/";
    public static final String CALLBACK_ID_FORMAT = "JAVA_CB_%s";
    public static final String JS_HANDLE_MESSAGE_FROM_JAVA = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');";
    public static final String JS_FETCH_QUEUE_FROM_JAVA = "javascript:WebViewJavascriptBridge._fetchQueue();";
    public static final String JAVASCRIPT_STR = "javascript:";

    /**
     * 回传地址中的数据，如 ddjsscheme://return/_fetchQueue/[{...}] 得 [{...}]
     */
    public static String getDataFromReturnUrl(String url) {
        // The fetch-queue payload is a JSON array that may itself contain "/", so it is taken
        // whole instead of being split at a slash.
        if (url.startsWith(YY_FETCH_QUEUE)) {
            return url.substring(YY_FETCH_QUEUE.length());
        }
        String temp = url.substring(YY_RETURN_DATA.length());
        int index = temp.indexOf(SPLIT_MARK);
        return index < 0 ? null : temp.substring(index + 1);
    }

    /**
     * 回传地址中的函数名，如 ddjsscheme://return/_fetchQueue/[...] 得 _fetchQueue
     */
    public static String getFunctionFromReturnUrl(String url) {
        // Same split, first half: with no slash the whole remainder is the name. This name is the
        // key under which loadUrl(jsUrl, callback) stored its callback.
        String temp = url.substring(YY_RETURN_DATA.length());
        int index = temp.indexOf(SPLIT_MARK);
        return index < 0 ? temp : temp.substring(0, index);
    }

    /**
     * js 调用串中的函数名，如 javascript:WebViewJavascriptBridge._fetchQueue(); 得 _fetchQueue
     */
    public static String parseFunctionName(String jsUrl) {
        // Strips the bridge prefix, then greedily removes everything from the first "(" through
        // the last ");", leaving the bare function name.
        return jsUrl.replace("javascript:WebViewJavascriptBridge.", "").replaceAll("\\(.*\\);", "");
    }

    /**
     * 把消息 JSON 放进 JS 单引号字符串：转义反斜杠、单引号和换行；
     * JSON 里的百分号改写成 JSON 的 unicode 转义，避免执行 javascript: 地址时被当作网址转义
     */
    public static String escapeForJs(String json) {
        return json.replace("%", "\\u0025")
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * 向页面注入 assets 下的 js 文件
     */
    public static void webViewLoadLocalJs(com.tencent.smtt.sdk.WebView view, String path) {
        String jsContent = assetFile2Str(view.getContext(), path);
        if (jsContent != null) {
            // The whole file is injected as one javascript: URL; nothing is loaded if reading
            // failed.
            view.loadUrl(JAVASCRIPT_STR + jsContent);
        }
    }

    /**
     * 向页面注入 assets 下的 js 文件（系统 WebView）
     */
    public static void webViewLoadLocalJs(android.webkit.WebView view, String path) {
        String jsContent = assetFile2Str(view.getContext(), path);
        if (jsContent != null) {
            view.loadUrl(JAVASCRIPT_STR + jsContent);
        }
    }

    /**
     * 读取 assets 文件内容，去掉 // 开头的注释行；读取失败返回 null
     */
    public static String assetFile2Str(Context c, String urlStr) {
        // Both streams are closed on exit, including on failure.
        try (InputStream in = c.getAssets().open(urlStr);
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Only lines that start with // after trimming are dropped. A // later in a line
                // stays, and each kept line is rejoined with a newline.
                if (!line.trim().startsWith("//")) {
                    sb.append(line).append("\n");
                }
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
