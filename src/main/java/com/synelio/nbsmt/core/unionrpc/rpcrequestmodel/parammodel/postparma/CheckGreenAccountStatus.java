/*
 * Holds one app id that starts as an empty string rather than null.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

/**
 * 是否开通绿色账户
 */

public class CheckGreenAccountStatus {
    public String innerAppId = "";
}
