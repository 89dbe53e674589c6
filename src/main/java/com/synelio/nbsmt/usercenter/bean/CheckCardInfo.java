package com.synelio.nbsmt.usercenter.bean;

/**
 * One manual card-binding check the user applied for: the card, when it was applied for
 * (yyyyMMddHHmmss) and the check's result text.
 */
public class CheckCardInfo {

    private String cardNo;
    /**
     * "02" for a citizen card; other values are shown as the other card kind.
     */
    private String cardType;
    private String createTime;
    private String detail;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
