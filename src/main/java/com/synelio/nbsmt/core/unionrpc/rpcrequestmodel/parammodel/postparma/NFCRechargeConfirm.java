/*
 * Serializable holder for eleven string fields: payment and record ids, amounts, card number, tac,
 * retCode, isAmtDiff, onlineTradeNum, imei and field58, each null until set.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

import java.io.Serializable;

public class NFCRechargeConfirm implements Serializable {

    /**
     * payId : 1108403135798394880
     * field58 :
     * rechargeRecordId : 2018090715402621247663
     * tac : tac_6
     * amt : 100000
     * isAmtDiff :
     * onlineTradeNum : onlineTradeNum_5
     * retCode : 00
     * cardNum : 6200000000000234564
     * currentAmt : 100000
     * imei : imei_7
     */

    public String payId;
    public String field58;
    public String rechargeRecordId;
    public String tac;
    public String amt;
    public String isAmtDiff;
    public String onlineTradeNum;
    /**
     * retCode stays a string, so a code such as 00 keeps both digits.
     */
    public String retCode;
    public String cardNum;
    public String currentAmt;
    public String imei;

}
