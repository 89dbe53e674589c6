/*
 * Plain data for one customer-assistant question, its reply, and their times.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.entity;

public class CustomerAssistantBean {
    public String questionTime;
    public String questionContent;
    public String updateTime;
    public String replyContent;
}
