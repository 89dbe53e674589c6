package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

import java.util.Map;

/**
 * The result map the Alipay pay SDK returns: resultStatus "9000" is paid, "6001" cancelled, and
 * memo describes the outcome.
 */
public class PayResult {
    private String resultStatus;
    private String memo;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * The signed result text the SDK returns with the status, for checking on the server.
     */
    public String getResult() {
        return result;
    }
}
