/*
 * Stand-in for the one-key login SDK's OpenLoginAuthListener: hears whether the authorisation
 * page could be opened (1000 means opened).
 */
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
