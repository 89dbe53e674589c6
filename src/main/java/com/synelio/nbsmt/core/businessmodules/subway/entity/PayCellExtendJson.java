/*
 * Card and account details attached to a PayCell as its ExtendJson. All fields are public and stay
 * unset until assigned.
 */
package com.synelio.nbsmt.core.businessmodules.subway.entity;

public class PayCellExtendJson {
    public String CardName;
    public long CardType;
    public String EndCardCode;
    public String BankCode;
    public String BankName;
    public long CardLength;

    public String TokenEnd;
    public String PhoneNumber;//支付式绑的手机号
    public String AccountNumber;//卡号
    public String CertifiId;//证件号
    public String CustomerName;//真实姓名
}
