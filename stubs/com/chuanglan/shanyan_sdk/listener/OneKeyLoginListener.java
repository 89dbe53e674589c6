/*
 * Stand-in for the one-key login SDK's OneKeyLoginListener: hears the outcome of a sign-in on the
 * authorisation page (1000 means signed in).
 */
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
