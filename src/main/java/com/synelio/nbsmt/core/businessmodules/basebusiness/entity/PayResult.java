package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

import java.util.Map;

/**
 * The result map the Alipay pay SDK returns: resultStatus "9000" is paid, "6001" cancelled, and
 * memo describes the outcome.
 */
public class PayResult {
    private String resultStatus;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
