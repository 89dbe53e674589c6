/*
 * Holds one activation-check reply: a success flag, a message and, when present, a PispAccountInfo
 * with the account details.
 */
package com.synelio.nbsmt.usercenter.bean;

/***
 * 是否激活钱包
 */

public class ActiveAccountInfo{
    /**
     * message : 非法认证链接!
     * success : false
     */

    private PispAccountInfo pispAcct;
    private String message;
    /**
     * success is a primitive, so it reads false when never set, as in the failing sample above;
     * pispAcct then stays null.
     */
    private boolean success;

    public void setPispAcct(PispAccountInfo pispAcct) {
        this.pispAcct = pispAcct;
    }

    public PispAccountInfo getPispAcct() {
        return pispAcct;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

}
