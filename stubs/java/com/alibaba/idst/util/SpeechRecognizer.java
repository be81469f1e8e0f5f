// Stand-in for the Alibaba NLS speech SDK (com.alibaba.idst.util): one recognition request. The speech
// service can't be reached from here, so start() fails the way the real request fails without a
// network: the callback hears onTaskFailed and onChannelClosed, and start() returns a negative code.
package com.alibaba.idst.util;

public class SpeechRecognizer {

    /** Status code reported when the service can't be connected. */
    public static final int CONNECT_FAILED = -1;

    private final SpeechRecognizerCallback callback;
    private String token;
    private String appkey;
    private boolean intermediateResult;

    SpeechRecognizer(SpeechRecognizerCallback callback) {
        this.callback = callback;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void enableIntermediateResult(boolean enable) {
        this.intermediateResult = enable;
    }

    public int start() {
        String reason = token == null || token.isEmpty() ? "no access token"
                : appkey == null || appkey.isEmpty() ? "no appkey" : "speech service unreachable";
        String msg = "{\"header\":{\"status\":" + CONNECT_FAILED + ",\"status_text\":\"" + reason
                + "\"},\"payload\":{\"intermediate_result\":" + intermediateResult + "}}";
        if (callback != null) {
            callback.onTaskFailed(msg, CONNECT_FAILED);
            callback.onChannelClosed(msg, CONNECT_FAILED);
        }
        return CONNECT_FAILED;
    }

    /**
     * Audio can only be sent on a started request; none starts here.
     */
    public int sendAudio(byte[] data, int length) {
        return CONNECT_FAILED;
    }

    /**
     * Nothing is in progress after a failed start, so there is nothing to stop.
     */
    public int stop() {
        return 0;
    }
}
