package com.synelio.nbsmt.core.businessmodules.login.entity;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map the Alipay auth SDK returns. resultStatus "9000" with result_code "200" means
 * the user granted access; result is an '&'-separated key=value list that also carries
 * alipay_open_id.
 */
public class AuthResult {
    private String resultStatus;
    private String memo;
    private String resultCode;
    private String alipayOpenId;

    /**
     * @param removeBrackets whether values in result are wrapped in double quotes that must go
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String value = pair.substring(index + 1);
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            String key = pair.substring(0, index);
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("alipay_open_id".equals(key)) {
                alipayOpenId = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
