package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

/**
 * The "more" button of a home page block: its text and the inner app it opens.
 */
public class PrimaryMoreBean {
    public String text;
    public String innerAppId;
}
