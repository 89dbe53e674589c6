/*
 * App-service message row; isReaded defaults to true, meaning read.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.entity;

public class AppServiceBean {
    public String imageUrl;
    public String title;
    public String content;
    public String time;

    public boolean isReaded = true;
}
