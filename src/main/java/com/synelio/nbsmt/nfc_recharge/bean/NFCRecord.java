/*
 * Holds a phone number and a page number as strings, set through the two-argument constructor or
 * the setters. Nothing is validated, so the page number stays text rather than an int.
 */
package com.synelio.nbsmt.nfc_recharge.bean;

public class NFCRecord {
    private String phoneNum;
    private String pageNum;

    public NFCRecord() {
    }

    public NFCRecord(String phoneNum, String pageNum) {
        this.phoneNum = phoneNum;
        this.pageNum = pageNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }
}
