/*
 * Pairs a RequestHead header with a body typed as Object. Because of that type, any bean, such as
 * PhoneNumRequest or NfcPrePayRequest, can serve as the body.
 */
package com.synelio.nbsmt.nfc_recharge.bean;

/**
 *@desc 请求包基类
 **/

public class Request {
    private RequestHead msgHeader;
    private Object msgBody;

    public Request(){

    }

    public Request(RequestHead msgHeader, Object msgBody) {
        this.msgHeader = msgHeader;
        this.msgBody = msgBody;
    }

    public RequestHead getMsgHeader() {
        return msgHeader;
    }

    public void setMsgHeader(RequestHead msgHeader) {
        this.msgHeader = msgHeader;
    }

    public Object getMsgBody() {
        return msgBody;
    }

    public void setMsgBody(Object msgBody) {
        this.msgBody = msgBody;
    }

    /**
     * Relies on the header's and the body's own toString. A null part prints as null.
     */
    @Override
    public String toString() {
        return "Request{" +
            "msgHeader=" + msgHeader +
            ", msgBody=" + msgBody +
            '}';
    }
}
