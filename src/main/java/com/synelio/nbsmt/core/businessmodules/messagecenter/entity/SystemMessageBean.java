/*
 * Plain data for one system message; isReaded starts true, so it counts as read.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.entity;

//系统消息bean
public class SystemMessageBean {
    public String name;
    public String content;
    public String icon;
    public String updateTime;

    public boolean isReaded = true;
}
