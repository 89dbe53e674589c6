/*
 * Stand-in for the mPaaS RPC invoke context: the timeout and request headers of one RPC proxy.
 */
package com.alipay.mobile.common.rpc;

import java.util.HashMap;
import java.util.Map;

public class RpcInvokeContext {

    private long timeout = 10000;
    private Map<String, String> requestHeaders = new HashMap<>();

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setRequestHeaders(Map<String, String> requestHeaders) {
        this.requestHeaders = requestHeaders == null ? new HashMap<String, String>() : requestHeaders;
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }
}
