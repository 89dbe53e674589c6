package com.fenvator.citylib.http;

/**
 * Receives the answer of a request as JSON text. onComplete comes first, then Success or
 * onReqFailed.
 */
public interface JsonCallBack {

    void Success(String result);

    void onReqFailed(int errCode, Exception e);

    void onComplete();
}
