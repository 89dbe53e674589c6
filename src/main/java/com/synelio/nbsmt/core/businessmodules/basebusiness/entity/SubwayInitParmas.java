/*
 * Mutable public fields with no validation; each reads null until assigned.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

/**
 * 交通码初始化参数
 */
public class SubwayInitParmas {
    public String appId;
    public String userId;
    public String sign;//签名
    public String appScheme;
}
