/*
 * Stand-in for the Alibaba NLS SDK's NlsClient: makes the recognizers (see SpeechRecognizer) and
 * stops any still running when released.
 */
package com.alibaba.idst.util;

import java.util.ArrayList;
import java.util.List;

public class NlsClient {
    private final List<SpeechRecognizer> recognizers = new ArrayList<>();

    public SpeechRecognizer createRecognizerRequest(SpeechRecognizerCallback callback) {
        SpeechRecognizer recognizer = new SpeechRecognizer(callback);
        recognizers.add(recognizer);
        return recognizer;
    }

    public void release() {
        for (SpeechRecognizer recognizer : recognizers) {
            recognizer.cancel();
        }
        recognizers.clear();
    }
}
