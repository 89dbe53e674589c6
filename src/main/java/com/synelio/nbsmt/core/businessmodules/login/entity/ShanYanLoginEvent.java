package com.synelio.nbsmt.core.businessmodules.login.entity;

/**
 * 传递 第三方登录信息
 *
 */

public class ShanYanLoginEvent {
    /**
     * 登录方式，默认为1
     */
    public int type = 1;
}
