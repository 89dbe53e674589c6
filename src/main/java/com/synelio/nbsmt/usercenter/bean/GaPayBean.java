package com.synelio.nbsmt.usercenter.bean;

/**
 * Reply to a green account recharge order. url is set only for a payment finished on the bank's
 * web page (CCB); otherwise payId is polled for a UnionPay payment, and alipayData is the order
 * string handed to the Alipay SDK.
 */
public class GaPayBean {

    private String orderId;
    private String payId;
    private String url;
    private String alipayData;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAlipayData() {
        return alipayData;
    }

    public void setAlipayData(String alipayData) {
        this.alipayData = alipayData;
    }
}
