/*
 * One payment binding record. IsMaster and IsBind default to 0 until assigned.
 */
package com.synelio.nbsmt.core.businessmodules.subway.entity;

public class PayCell {

    public String Guid;
    public String PayType;
    public String PayChannel;

    public long IsMaster = 0;
    public long IsBind;
    public PayCellExtendJson ExtendJson;
}
