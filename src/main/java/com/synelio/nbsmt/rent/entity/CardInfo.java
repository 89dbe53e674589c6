package com.synelio.nbsmt.rent.entity;

/**
 * A citizen card that the bike service can be opened with.
 */
public class CardInfo {
    private String cardNo;
    private String cardType;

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
}
