/*
 * Event posted by the password reset confirm page; close is its only type.
 */
package com.synelio.nbsmt.core.businessmodules.login.entity;

/**
 * 密码重置确认界面向别的界面发送的消息的消息体
 *
 */

public class MessageFromPasswordReGetConfirm {
    public String info;
    public Type type;

    public enum Type {
        close
    }
}
