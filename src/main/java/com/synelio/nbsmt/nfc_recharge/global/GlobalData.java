package com.synelio.nbsmt.nfc_recharge.global;

/**
 * Values the NFC recharge screens share with the requests they send.
 */
public class GlobalData {
    public static String userId;
}
