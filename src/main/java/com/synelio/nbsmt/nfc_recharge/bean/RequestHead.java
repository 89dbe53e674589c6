package com.synelio.nbsmt.nfc_recharge.bean;

/**
 * Header of a request package; see Request. transCode names the operation (e.g. "0501" the card
 * white list), reqTime is when the request was made (yyyyMMddHHmmss).
 */
public class RequestHead {

    private String transCode;
    private String reqTime;

    public RequestHead(String transCode, String reqTime) {
        this.transCode = transCode;
        this.reqTime = reqTime;
    }
}
