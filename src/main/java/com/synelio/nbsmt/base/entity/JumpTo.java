/*
 * Pairs a jump type id with a string value, and gives named jump ids 401 to 405 for main-screen
 * targets.
 */
package com.synelio.nbsmt.base.entity;

import java.io.Serializable;

// 跳转类型
public class JumpTo implements Serializable {

    public static final int MAIN_MESSAGE = 401;//消息中心
    public static final int MAIN_OFFICE_MANAGER = 402;//办公管家
    public static final int MAIN_CONTACTS = 403;//联系人
    public static final int MAIN_ILLEGAL_VEHICLE = 404;//交通违章查询
    public static final int MAIN_ENTERPRISE_STATISTICS = 405;//企业人员统计


    /**
     * The only constructor takes both fields, so every instance starts with an id and a value, and
     * the value may be null.
     */
    public JumpTo(int jumpId, String jumpVal){
        this.jumpId = jumpId;
        this.jumpVal = jumpVal;
    }

    private int jumpId;
    private String jumpVal;

    public int getJumpId() {
        return jumpId;
    }

    public void setJumpId(int jumpId) {
        this.jumpId = jumpId;
    }

    public String getJumpVal() {
        return jumpVal;
    }

    public void setJumpVal(String jumpVal) {
        this.jumpVal = jumpVal;
    }
}
