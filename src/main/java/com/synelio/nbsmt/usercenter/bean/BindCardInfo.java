/*
 * Carries five text attributes of a bound card. They are filled either through the all-fields
 * constructor or through setters after the no-argument constructor, and nothing here checks or
 * converts the values.
 */
package com.synelio.nbsmt.usercenter.bean;

public class BindCardInfo {
    private String cardNo;
    private String cardType ;
    private String bindingIndustry ;
    /**
     * isRecog is a String, not a boolean, so callers compare its text; its accessors are
     * getIsRecog and setIsRecog.
     */
    private String isRecog ;
    private String allowIndustry ;

    /**
     * Leaves every field null until setters run.
     */
    public BindCardInfo() {

    }

    public BindCardInfo(String cardNo, String cardType, String bindingIndustry, String isRecog, String allowIndustry) {
        this.cardNo = cardNo;
        this.cardType = cardType;
        this.bindingIndustry = bindingIndustry;
        this.isRecog = isRecog;
        this.allowIndustry = allowIndustry;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getBindingIndustry() {
        return bindingIndustry;
    }

    public void setBindingIndustry(String bindingIndustry) {
        this.bindingIndustry = bindingIndustry;
    }

    public String getIsRecog() {
        return isRecog;
    }

    public void setIsRecog(String isRecog) {
        this.isRecog = isRecog;
    }

    public String getAllowIndustry() {
        return allowIndustry;
    }

    public void setAllowIndustry(String allowIndustry) {
        this.allowIndustry = allowIndustry;
    }
}
