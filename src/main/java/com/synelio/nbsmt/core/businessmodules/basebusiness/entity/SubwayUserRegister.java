/*
 * Plain holder for registration fields; every field is a public String, null until assigned.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

public class SubwayUserRegister {
    public String userId;
    public String userName;
    public String certificateType;//证件类型
    public String certificateNo;
    public String mobilePhone;//手机号码
}
