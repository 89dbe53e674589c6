package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

/**
 * A label of a news item: its text and its text color ("#RRGGBB").
 */
public class FindFragmentNewsBeanLabel {
    public String text;
    public String color;
}
