/*
 * Event to the bind-phone page; with getSMSCode, info holds the entered SMS code.
 */
package com.synelio.nbsmt.core.businessmodules.login.entity;

/**
 * 验证码界面向绑定手机号界面发送消息的消息体.
 *
 */

public class SMSToBindPhone {
    public String info;
    public Type type;

    public enum Type {
        getSMSCode,
        dissAllDialog
    }
}
