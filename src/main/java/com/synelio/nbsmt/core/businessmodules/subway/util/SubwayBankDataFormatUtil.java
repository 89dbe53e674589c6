package com.synelio.nbsmt.core.businessmodules.subway.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Prepares the subway SDK's pay-card list for parsing into PayCell beans.
 */
public class SubwayBankDataFormatUtil {

    /**
     * The SDK sends each card's ExtendJson as JSON text; this turns it into a JSON object so that
     * PayCell.ExtendJson can be filled.
     *
     * @param data the Data object of the SDK's pay-list reply
     * @return the list as JSON text with a "PayList" array, or "" when data is not a JSON object
     */
    public static String formatBankListData(Object data) {
        if (!(data instanceof JSONObject)) {
            return "";
        }
        try {
            JSONObject bankListData = new JSONObject(data.toString());
            JSONArray payList = bankListData.optJSONArray("PayList");
            for (int i = 0; payList != null && i < payList.length(); i++) {
                JSONObject payCell = payList.optJSONObject(i);
                Object extendJson = payCell == null ? null : payCell.opt("ExtendJson");
                if (extendJson instanceof String && ((String) extendJson).trim().startsWith("{")) {
                    payCell.put("ExtendJson", new JSONObject((String) extendJson));
                }
            }
            return bankListData.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }
}
