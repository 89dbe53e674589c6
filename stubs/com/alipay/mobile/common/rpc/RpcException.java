/*
 * Stand-in for the mPaaS RPC exception: a failed gateway call, with the gateway's result code
 * and message.
 */
package com.alipay.mobile.common.rpc;

public class RpcException extends RuntimeException {

    /** The network failed or timed out before the gateway answered. */
    public static final int NETWORK_ERROR = 2;

    private final int code;
    private final String msg;

    public RpcException(int code, String msg) {
        super(code + ": " + msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
