package com.synelio.nbsmt.core.businessmodules.messagecenter.entity;

//系统通知bean
public class SystemNoticeBean {
    /**
     * Plain data holder. type is a free string, not an enum.
     */
    public String title;//消息标题
    public String content;//消息详细
    public String updateTime;//发送时间
    public String type;//消息类型
}
