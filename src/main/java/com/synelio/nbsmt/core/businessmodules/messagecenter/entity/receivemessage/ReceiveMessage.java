/*
 * Envelope for a received push: the app cell, the owning phone number, a type and detail text.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.entity.receivemessage;

public class ReceiveMessage {
    public ReceiveAppCategoryCell data;
    public String phoneNumber;

    //消息类型
    public String type;
    public String detail;//消息详情
}
