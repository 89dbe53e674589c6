/*
 * Stand-in for the mPaaS RPC interceptor: called around every RPC of a proxy whose method
 * carries the annotation the interceptor was registered for.
 */
package com.alipay.mobile.common.rpc;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public interface RpcInterceptor {

    /**
     * Called before the request is sent.
     *
     * @return false to stop the call; the caller then gets an RpcException
     */
    boolean preHandle(Object proxy, Class<?> clazz, Method method, Object[] args, Annotation annotation);

    /**
     * Called with the gateway's answer.
     *
     * @return false to stop the call; the caller then gets an RpcException
     */
    boolean postHandle(Object proxy, Class<?> clazz, Method method, Object[] args, Annotation annotation, String result);

    /**
     * Called when the call failed.
     *
     * @return true to hand the exception on to the caller
     */
    boolean handleException(Object proxy, Class<?> clazz, Method method, Object[] args, Annotation annotation, RpcException exception);
}
