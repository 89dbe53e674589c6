/*
 * Reads the success, msg, code and data members from a parsed RPC result object through opt
 * methods, so a missing key yields a default instead of throwing. Each reader holds its own
 * private lock class, so calls for the same member are serialized while different members can be
 * read at the same time.
 */
package com.synelio.nbsmt.core.unionrpc.rpcresultprocess;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * rpc返回通用类成员 返回当前数据主体对象
 *
 *      success
 *      msg
 *      code
 *      data
 *
 */
public class RPCResultHelper {

    public static boolean isSuccess(JSONObject rpcResultJSONObject) {
        synchronized (SuccessLock.class) {
            // A missing success key gives false.
            return rpcResultJSONObject.optBoolean("success", false);
        }
    }

    public static String getRPCResultMsgString(JSONObject rpcResultJSONObject) {
        synchronized (MsgLock.class) {
            return rpcResultJSONObject.optString("msg");
        }
    }

    public static String getRPCResultCodeString(JSONObject rpcResultJSONObject) {
        synchronized (CodeLock.class) {
            return rpcResultJSONObject.optString("code");
        }

    }

    /**
     * 复杂通用json数据获取
     *
     * @param rpcResultJSONObject 最外层
     * @param withdrawClazz JSONObject:对象结构
     *                      JSONArray：数组结构
     *                      String：字符串 (故string类型的json，使用的时候必要双层解析)
     */
    public static <T> T getRPCResultDataJSON(JSONObject rpcResultJSONObject, Class<T> withdrawClazz) {
        synchronized (DataLock.class) {
            // isAssignableFrom picks the branch: JSONObject.class reads data as an object,
            // JSONArray.class reads it as an array, and any other class, such as String.class,
            // falls through to the string read.
            if (withdrawClazz.isAssignableFrom(JSONObject.class)) {
                return (T) rpcResultJSONObject.optJSONObject("data");
            } else if (withdrawClazz.isAssignableFrom(JSONArray.class)) {
                return (T) rpcResultJSONObject.optJSONArray("data");
            } else {
                return (T) rpcResultJSONObject.optString("data");
            }
        }
    }

    private static class SuccessLock {

    }

    private static class MsgLock {

    }

    private static class CodeLock {

    }

    private static class DataLock {

    }

}
