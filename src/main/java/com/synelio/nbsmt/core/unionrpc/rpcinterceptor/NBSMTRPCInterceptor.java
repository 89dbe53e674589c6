package com.synelio.nbsmt.core.unionrpc.rpcinterceptor;

import android.util.Log;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.RpcInterceptor;
import com.alipay.mobile.framework.service.annotation.OperationType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * rpc拦截器：记录每次rpc请求的操作名与结果，异常交回调用方（NetworkRequestManager）处理
 */
public class NBSMTRPCInterceptor implements RpcInterceptor {

    private static final String TAG = NBSMTRPCInterceptor.class.getSimpleName();

    @Override
    public boolean preHandle(Object proxy, Class<?> clazz, Method method, Object[] args, Annotation annotation) {
        Log.d(TAG, "request " + ((OperationType) annotation).value());
        return true;
    }

    @Override
    public boolean postHandle(Object proxy, Class<?> clazz, Method method, Object[] args, Annotation annotation, String result) {
        return true;
    }

    @Override
    public boolean handleException(Object proxy, Class<?> clazz, Method method, Object[] args, Annotation annotation, RpcException exception) {
        Log.w(TAG, ((OperationType) annotation).value() + " failed: " + exception.getCode() + " " + exception.getMsg());
        return true;
    }
}
