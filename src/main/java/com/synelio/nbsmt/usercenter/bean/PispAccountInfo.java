/*
 * Holds five account attributes, all as Strings, which are set and read through plain accessors
 * with no validation.
 */
package com.synelio.nbsmt.usercenter.bean;

/***
 * 钱包信息
 */

public class PispAccountInfo {
    /**
     * acctType : 0
     * activeType : 0
     * state : 1
     */

    private String acctMobilePhone;
    private String acctType;
    private String activeType;
    private String srcAcctCode;
    /**
     * The sample above lists only acctType, activeType and state, so acctMobilePhone and
     * srcAcctCode may remain null. Each status is text and must be compared as text, for example
     * "1" rather than 1.
     */
    private String state;

    public void setSrcAcctCode(String srcAcctCode) {
        this.srcAcctCode = srcAcctCode;
    }

    public String getSrcAcctCode() {
        return srcAcctCode;
    }

    public void setAcctMobilePhone(String acctMobilePhone) {
        this.acctMobilePhone = acctMobilePhone;
    }

    public String getAcctMobilePhone() {
        return acctMobilePhone;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public void setActiveType(String activeType) {
        this.activeType = activeType;
    }

    public String getActiveType() {
        return activeType;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }

    public String getAcctType() {
        return acctType;
    }

}
