/*
 * Stand-in for the Alibaba NLS SDK's SpeechRecognizer (a speech service): no recognition service
 * is at hand. start(), sendAudio() and stop() are taken in and return 0 (sendAudio returns -1
 * when no recognition is running). When a running recognition is stopped, the callback gets, on
 * the main thread, onRecognizedCompleted with the service's JSON message whose payload.result is
 * the system property nbsmt.speech.text, or an empty message ("") when that property is unset,
 * then onChannelClosed. Events not yet delivered are dropped when the NlsClient is released.
 */
package com.alibaba.idst.util;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class SpeechRecognizer {
    /** Status of a successful recognition message. */
    private static final int STATUS_SUCCESS = 20000000;

    private final SpeechRecognizerCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String token;
    private String appKey;
    private boolean inverseTextNormalization;
    private boolean punctuationPrediction;
    private boolean intermediateResult;
    private boolean voiceDetection;
    private int maxStartSilence;
    private int maxEndSilence;
    private boolean running;
    private long audioBytes;

    SpeechRecognizer(SpeechRecognizerCallback callback) {
        this.callback = callback;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppkey(String appKey) {
        this.appKey = appKey;
    }

    public void enableInverseTextNormalization(boolean enable) {
        inverseTextNormalization = enable;
    }

    public void enablePunctuationPrediction(boolean enable) {
        punctuationPrediction = enable;
    }

    public void enableIntermediateResult(boolean enable) {
        intermediateResult = enable;
    }

    public void enableVoiceDetection(boolean enable) {
        voiceDetection = enable;
    }

    public void setMaxStartSilence(int milliseconds) {
        maxStartSilence = milliseconds;
    }

    public void setMaxEndSilence(int milliseconds) {
        maxEndSilence = milliseconds;
    }

    public synchronized int start() {
        running = true;
        audioBytes = 0;
        return 0;
    }

    public synchronized int sendAudio(byte[] data, int length) {
        if (!running) {
            return -1;
        }
        audioBytes += length;
        return 0;
    }

    /** Ends the recognition and reports its text; stopping a stopped recognizer does nothing. */
    public synchronized int stop() {
        if (!running) {
            return 0;
        }
        running = false;
        final String message = completedMessage(System.getProperty("nbsmt.speech.text"));
        handler.post(() -> {
            callback.onRecognizedCompleted(message, 0);
            callback.onChannelClosed("", 0);
        });
        return 0;
    }

    /** Ends the recognition without a result and drops events not yet delivered (release). */
    synchronized void cancel() {
        running = false;
        handler.removeCallbacksAndMessages(null);
    }

    private static String completedMessage(String text) {
        if (text == null) {
            return "";
        }
        try {
            JSONObject header = new JSONObject();
            header.put("name", "RecognitionCompleted");
            header.put("status", STATUS_SUCCESS);
            header.put("task_id", UUID.randomUUID().toString().replace("-", ""));
            JSONObject payload = new JSONObject();
            payload.put("result", text);
            JSONObject message = new JSONObject();
            message.put("header", header);
            message.put("payload", payload);
            return message.toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
