/*
 * Flat, string-based copy of a SubwayEvent, filled by SubwayEvent.getLogMessage.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

public class SubwayEventSendModel {
    public String operType;

    public boolean success;

    public String detail;
}
