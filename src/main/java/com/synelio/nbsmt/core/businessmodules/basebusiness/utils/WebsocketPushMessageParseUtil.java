/*
 * Reads fields of a websocket push message and dispatches CheckTicket pushes to
 * InnerAppForwardHelper. Every method is static synchronized, so calls run one at a time on the
 * class lock.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.utils;

import android.content.Context;
import android.text.TextUtils;

import com.synelio.nbsmt.core.businessmodules.basebusiness.appforward.InnerAppForwardHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebsocketPushMessageParseUtil {
    public synchronized static long getResponseId(JSONObject messageJSONObject){
        // A missing or non-numeric id comes back as -1 through optLong, and getRequestId behaves
        // the same.
        return messageJSONObject.optLong("responseId",-1);
    }

    public synchronized static long getRequestId(JSONObject messageJSONObject){
        return messageJSONObject.optLong("requestId",-1);
    }

    public synchronized static String getSocketId(JSONObject messageJSONObject){
        // optString yields an empty string for a missing key, as do getActionType and getDate.
        return messageJSONObject.optString("socketId");
    }

    public synchronized static String getActionType(JSONObject messageJSONObject){
        return messageJSONObject.optString("actionType");
    }

    public synchronized static String getDate(JSONObject messageJSONObject){
        return messageJSONObject.optString("date");
    }

    /**
     * The branch is chosen by the requested class: JSONObject or any supertype of it, such as
     * Object, gets optJSONObject (null if absent). JSONArray gets optJSONArray, and any other
     * class gets the content as a String, empty when absent.
     */
    public synchronized static <T> T getContent(JSONObject messageJSONObject,Class<T> type){
        T content;

        if(type.isAssignableFrom(JSONObject.class)){
            content = (T)messageJSONObject.optJSONObject("content");
        }else if(type.isAssignableFrom(JSONArray.class)){
            content = (T)messageJSONObject.optJSONArray("content");
        }else{
            content = (T)messageJSONObject.optString("content");
        }

        return content;
    }

    public synchronized static void processPushMessageEvent(JSONObject messageJSONObject, Context context){
        try {
            // Only actionType CheckTicket, in any letter case, is acted on; every other push is
            // ignored.
            if("CheckTicket".equalsIgnoreCase(getActionType(messageJSONObject))){
                JSONObject tempObject = getContent(messageJSONObject,JSONObject.class);
                // Passes innerAppId, plus h5Info parsed as a JSON object when that string is
                // non-empty; an empty h5Info becomes null.
                InnerAppForwardHelper.getInstance().requestForwardApp(tempObject.optString("innerAppId"),
                        TextUtils.isEmpty(tempObject.optString("h5Info")) ? null : new JSONObject(tempObject.optString("h5Info")),
                        context);

            }
        } catch (Exception e) {
            // A missing content object or invalid h5Info JSON throws into here, is printed, and
            // the push is skipped.
            e.printStackTrace();
        }
    }
}
