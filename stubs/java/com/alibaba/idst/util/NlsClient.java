// Stand-in for the Alibaba NLS speech SDK (com.alibaba.idst.util): the client that makes recognition
// requests. No speech service can be reached here, so its requests report no recognition (see
// SpeechRecognizer), as the real SDK does without a network.
package com.alibaba.idst.util;

import java.util.ArrayList;
import java.util.List;

public class NlsClient {

    private final List<SpeechRecognizer> requests = new ArrayList<>();

    public SpeechRecognizer createRecognizerRequest(SpeechRecognizerCallback callback) {
        SpeechRecognizer recognizer = new SpeechRecognizer(callback);
        requests.add(recognizer);
        return recognizer;
    }

    /**
     * Stops every request made by this client.
     */
    public void release() {
        for (SpeechRecognizer recognizer : requests) {
            recognizer.stop();
        }
        requests.clear();
    }
}
