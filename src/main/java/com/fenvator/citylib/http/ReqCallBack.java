package com.fenvator.citylib.http;

/**
 * Receives the decrypted data (or the message when there is no data) of a successful request.
 */
public interface ReqCallBack {

    void onReqSuccess(String result);

    void onReqFailed(int errCode, Exception e);

    void onComplete();
}
