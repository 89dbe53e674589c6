/*
 * Pairs a phone number with a code, both null until set.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class CheckPrizes {
    public String tel;
    public String code;
}
