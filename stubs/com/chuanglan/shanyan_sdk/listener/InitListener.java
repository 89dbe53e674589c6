/*
 * Stand-in for the one-key login SDK's InitListener: hears the result of init (1022 means ready).
 */
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
