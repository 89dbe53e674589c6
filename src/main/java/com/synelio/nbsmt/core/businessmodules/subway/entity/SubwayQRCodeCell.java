/*
 * One QR code entry: its content and its invalid-time text.
 */
package com.synelio.nbsmt.core.businessmodules.subway.entity;

public class SubwayQRCodeCell {

    public String Content;
    public String TimeInvalid;

    public SubwayQRCodeCell(){}

}
