/*
 * Pairs qrString with ruleId, both null until a caller sets them.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class ScanQr {

    public String qrString;
    public String ruleId;

}
