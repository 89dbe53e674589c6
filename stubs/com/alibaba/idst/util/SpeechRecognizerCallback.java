/*
 * Stand-in for the Alibaba NLS SDK's SpeechRecognizerCallback: hears the events of one speech
 * recognition. Each event carries the service's JSON message and a status code.
 */
package com.alibaba.idst.util;

public interface SpeechRecognizerCallback {
    void onRecognizedStarted(String msg, int code);

    void onTaskFailed(String msg, int code);

    void onRecognizedCompleted(String msg, int code);

    void onRecognizedResultChanged(String msg, int code);

    void onChannelClosed(String msg, int code);
}
