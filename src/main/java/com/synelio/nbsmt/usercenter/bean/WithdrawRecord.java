package com.synelio.nbsmt.usercenter.bean;

/**
 * One refund (withdrawal) from the green account. tradeTime is yyyyMMddHHmmss and withdrawAmout is
 * in fen. withdrawStatus is "S" done, "N" in progress or "F" failed; a failed record with
 * withdrawFlag "1" can be sent again (by merchantSeq), "0" was handled. payBankName is null for an
 * Alipay account.
 */
public class WithdrawRecord {

    private String tradeTime;
    private String withdrawAmout;
    private String payName;
    private String payAccount;
    private String payBankName;
    private String withdrawStatus;
    private String withdrawFlag;
    private String tradeInfo;
    private String merchantSeq;

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getWithdrawAmout() {
        return withdrawAmout;
    }

    public void setWithdrawAmout(String withdrawAmout) {
        this.withdrawAmout = withdrawAmout;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public String getPayBankName() {
        return payBankName;
    }

    public void setPayBankName(String payBankName) {
        this.payBankName = payBankName;
    }

    public String getWithdrawStatus() {
        return withdrawStatus;
    }

    public void setWithdrawStatus(String withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    public String getWithdrawFlag() {
        return withdrawFlag;
    }

    public void setWithdrawFlag(String withdrawFlag) {
        this.withdrawFlag = withdrawFlag;
    }

    /**
     * The failure reason of a failed record.
     */
    public String getTradeInfo() {
        return tradeInfo;
    }

    public void setTradeInfo(String tradeInfo) {
        this.tradeInfo = tradeInfo;
    }

    public String getMerchantSeq() {
        return merchantSeq;
    }

    public void setMerchantSeq(String merchantSeq) {
        this.merchantSeq = merchantSeq;
    }
}
