/*
 * Single-method callback that receives the finished pay password string.
 */
package com.synelio.nbsmt.core.widgets.paypasswordfragment;

/**
 * 输入密码完成调用接口
 */
public interface PayPasswordInputCallBack {
    void onInputFinishDoSomething(final String payPass);
}
