/*
 * Getters only: each field keeps whatever deserialization set, and stays null when the reply lacks
 * it.
 */
package com.synelio.nbsmt.base.entity;

/**
 * The verified real-name data of a user.
 */
public class RealNameDto {

    private String realName;
    private String certNbr;
    private String bankCardNbr;

    public String getRealName() {
        return realName;
    }

    public String getCertNbr() {
        return certNbr;
    }

    public String getBankCardNbr() {
        return bankCardNbr;
    }
}
