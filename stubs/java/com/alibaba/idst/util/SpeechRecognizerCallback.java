// Stand-in for the Alibaba NLS speech SDK (com.alibaba.idst.util): the callback the app registers for
// a recognition request. Each call carries the server's status message (JSON) and a status code.
package com.alibaba.idst.util;

public interface SpeechRecognizerCallback {

    void onRecognizedStarted(String msg, int code);

    void onTaskFailed(String msg, int code);

    void onRecognizedResultChanged(String msg, int code);

    void onRecognizedCompleted(String msg, int code);

    void onChannelClosed(String msg, int code);
}
