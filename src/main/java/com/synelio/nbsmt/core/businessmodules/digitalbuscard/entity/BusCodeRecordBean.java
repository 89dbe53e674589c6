/*
 * Holds one record of using a bus QR code, with every value kept as a string.
 */
package com.synelio.nbsmt.core.businessmodules.digitalbuscard.entity;

/**
 * 使用二维码 记录实体
 */
public class BusCodeRecordBean {

    public String busline;
    public String carno;
    public String dealtime;
    public String industrycode;
    public String preferenceContent;
    public String price;
}
