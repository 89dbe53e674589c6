/*
 * Event for the SMS code page: type selects the action and info carries its text.
 */
package com.synelio.nbsmt.core.businessmodules.login.entity;

/**
 * 登录界面向验证码界面发送消息的消息体
 *
 */

public class LoginToSMS {
    public String info;
    public Type type;

    public enum Type {
        showDialog,
        dissDialog,
        error,
        LoginSuccess,
        close
    }
}
