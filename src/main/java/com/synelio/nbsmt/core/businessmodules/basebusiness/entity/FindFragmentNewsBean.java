package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

import java.util.List;

/**
 * One news item of the discover page.
 */
public class FindFragmentNewsBean {
    // Item id, reported on click
    public String mId;
    // Layout: "threeImage", "oneBig" or "oneSmall"
    public String type;
    public String title;
    public List<String> imgUrls;
    public FindFragmentNewsBeanLabel label1;
    public FindFragmentNewsBeanLabel label2;
    public String author;
    public String time;
    public String innerAppId;
    public String h5Info;
}
