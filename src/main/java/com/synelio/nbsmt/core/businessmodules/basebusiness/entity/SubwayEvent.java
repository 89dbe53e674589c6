/*
 * Records the outcome of one transit-code operation as an enum, a success flag and optional JSON
 * detail. getLogMessage flattens that outcome into a string-based SubwayEventSendModel. The static
 * helpers build or extend the code and msg detail object.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class SubwayEvent {

    public enum OperType {
        SUBWAYOPEN, SUBWAYCLOSE, SUBWAYADDBANK, SUBWAYDELBANK, SUBWAYREQUESTQRCODE
    }

    public OperType operType;

    public boolean isSuccess;

    public JSONObject detail;

    public SubwayEvent(OperType operType, boolean isSuccess, JSONObject detail) {
        this.operType = operType;
        this.isSuccess = isSuccess;
        this.detail = detail;
    }

    /**
     * Returns a fresh object holding code and msg. A JSONException is only printed, and the object
     * is returned regardless.
     */
    public static JSONObject createFailDetail(int code, String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Writes code and msg into the caller's object, replacing any values already under those keys,
     * and returns that same object. json must be non-null.
     */
    public static JSONObject appendFailDetail(JSONObject json, int code, String msg) {
        try {
            json.put("code", code);
            json.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public SubwayEventSendModel getLogMessage() {
        SubwayEventSendModel eventSendModel = new SubwayEventSendModel();
        // Maps each constant to its camelCase name. A null operType matches no branch and yields
        // an empty string.
        eventSendModel.operType = operType == OperType.SUBWAYOPEN ? "subwayOpen" : operType == OperType.SUBWAYCLOSE ?
                "subwayClose" : operType == OperType.SUBWAYADDBANK ? "subwayAddBank" : operType == OperType.SUBWAYDELBANK ?
                "subwayDelBank" : operType == OperType.SUBWAYREQUESTQRCODE ? "subwayRequestQRCode" : "";
        eventSendModel.success = isSuccess;
        // A null detail leaves the model's detail null rather than the text "null".
        if (detail != null) {
            eventSendModel.detail = detail.toString();
        }
        return eventSendModel;
    }
}
