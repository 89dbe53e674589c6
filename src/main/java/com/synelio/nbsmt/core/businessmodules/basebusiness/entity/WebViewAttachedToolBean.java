/*
 * Pairs a text label with an int image resource id, which defaults to 0.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

public class WebViewAttachedToolBean {
    // 文本标题
    public String label;
    // 图标的资源id
    public int imageResourceId;
}
