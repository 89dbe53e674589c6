/*
 * Stand-in for the mPaaS callback interface.
 */
package com.alipay.mobile.quinox.utils;

public interface Callback<T> {
    void onCallback(T result);
}
