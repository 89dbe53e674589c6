/*
 * Request body with two public String fields, both null until assigned.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

public class RequestGreenAccountActive {
    // 接口标识
    public String type;
    // 用户输入的需要设置的密码
    public String greenpwd;
}
