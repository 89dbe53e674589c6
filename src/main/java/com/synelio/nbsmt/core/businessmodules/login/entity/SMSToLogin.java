/*
 * Event to the login page: type picks the action, info carries its data, and isFromUnused marks
 * the entry route.
 */
package com.synelio.nbsmt.core.businessmodules.login.entity;

/**
 * 验证码界面向登录界面发送消息的消息体
 *
 */

public class SMSToLogin {
    public String info;
    public Type type;
    public boolean isFromUnused = false;//标识是否从未登录界面跳转至验证码界面，是的话为true

    public enum Type {
        getSMSCode,
        dissAllDialog
    }
}
