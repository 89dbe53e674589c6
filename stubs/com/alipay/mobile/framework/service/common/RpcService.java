/*
 * Stand-in for the mPaaS RPC service. Its proxies really send each call over HTTP to the
 * gateway of the backend replacement: POST <gateway> with the method's @OperationType name in the
 * "Operation-Type" header, the invoke context's headers, and the call's argument as JSON (fastjson)
 * in the body ("{}" without one). The gateway answers with a "Result-Status" header: 1000 and the
 * method's return value as the body, or an error code and a JSON body {"memo": message}, which
 * becomes an RpcException. The gateway address comes from the "nbsmt.server" system property
 * (default http://127.0.0.1:18080) plus "/mgw.htm".
 */
package com.alipay.mobile.framework.service.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.RpcInterceptor;
import com.alipay.mobile.common.rpc.RpcInvokeContext;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RpcService {

    public static final int SUCCESS = 1000;

    private final Map<Class<? extends Annotation>, RpcInterceptor> interceptors = new ConcurrentHashMap<>();

    /**
     * Registers the interceptor for calls of methods that carry the annotation; a later one for
     * the same annotation replaces the earlier.
     */
    public void addRpcInterceptor(Class<? extends Annotation> annotation, RpcInterceptor interceptor) {
        interceptors.put(annotation, interceptor);
    }

    @SuppressWarnings("unchecked")
    public <T> T getRpcProxy(Class<T> clazz) {
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, new Invoker(clazz));
    }

    public RpcInvokeContext getRpcInvokeContext(Object proxy) {
        return ((Invoker) Proxy.getInvocationHandler(proxy)).context;
    }

    public static String getGatewayUrl() {
        return System.getProperty("nbsmt.server", "http://127.0.0.1:18080") + "/mgw.htm";
    }

    private class Invoker implements InvocationHandler {
        private final Class<?> clazz;
        private final RpcInvokeContext context = new RpcInvokeContext();

        Invoker(Class<?> clazz) {
            this.clazz = clazz;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            com.alipay.mobile.framework.service.annotation.OperationType operationType =
                    method.getAnnotation(com.alipay.mobile.framework.service.annotation.OperationType.class);
            if (operationType == null) {
                throw new RpcException(RpcException.NETWORK_ERROR, "no @OperationType on " + method.getName());
            }
            RpcInterceptor interceptor = interceptors.get(com.alipay.mobile.framework.service.annotation.OperationType.class);
            try {
                if (interceptor != null && !interceptor.preHandle(proxy, clazz, method, args, operationType)) {
                    throw new RpcException(RpcException.NETWORK_ERROR, "stopped by interceptor");
                }
                // Only the first argument is serialised; any further arguments are not sent.
                String result = send(operationType.value(), args == null || args.length == 0 ? "{}" : JSON.toJSONString(args[0]));
                if (interceptor != null && !interceptor.postHandle(proxy, clazz, method, args, operationType, result)) {
                    throw new RpcException(RpcException.NETWORK_ERROR, "stopped by interceptor");
                }
                return result;
            } catch (RpcException e) {
                if (interceptor == null || interceptor.handleException(proxy, clazz, method, args, operationType, e)) {
                    throw e;
                }
                // When handleException returns false, the exception is swallowed and the proxy
                // call returns null.
                return null;
            }
        }

        private String send(String operation, String body) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(getGatewayUrl()).openConnection();
                connection.setConnectTimeout((int) context.getTimeout());
                connection.setReadTimeout((int) context.getTimeout());
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                connection.setRequestProperty("Operation-Type", operation);
                for (Map.Entry<String, String> header : context.getRequestHeaders().entrySet()) {
                    if (header.getValue() != null) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                int httpCode = connection.getResponseCode();
                String answer = read(httpCode < 400 ? connection.getInputStream() : connection.getErrorStream());
                String status = connection.getHeaderField("Result-Status");
                if (httpCode != 200 || status == null) {
                    throw new RpcException(RpcException.NETWORK_ERROR, "HTTP " + httpCode);
                }
                // A status that is not a number, such as "abc", throws NumberFormatException,
                // which the generic catch below turns into a NETWORK_ERROR RpcException.
                int resultStatus = Integer.parseInt(status);
                if (resultStatus != SUCCESS) {
                    JSONObject error = JSON.parseObject(answer);
                    throw new RpcException(resultStatus, error == null ? "" : error.getString("memo"));
                }
                return answer;
            } catch (RpcException e) {
                throw e;
            } catch (Exception e) {
                throw new RpcException(RpcException.NETWORK_ERROR, String.valueOf(e.getMessage()));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
