package com.synelio.nbsmt.nfc_recharge.callback;

/**
 * Receives the stages of a card service request (RechargeApi). opt is the request's operation
 * code, e.g. 501 for the card white list; url is the address that was called.
 */
public interface RequestCallback {

    void onReqStart(int opt);

    /**
     * response is the reply's body, a JSON text.
     */
    void onReqSucceeded(int opt, String url, String response);

    void onReqError(int opt, String url, String errorMsg);
}
