package com.synelio.nbsmt.nfc_recharge.bean;

/**
 * Header of a request package; see Request.
 */
public class RequestHead {
}
