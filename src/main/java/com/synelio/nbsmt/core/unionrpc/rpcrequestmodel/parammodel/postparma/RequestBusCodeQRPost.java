/*
 * Holds only acctype, preset to Y, matching the default in GetBusCodeRecord.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class RequestBusCodeQRPost {
    /**
     * acctype : Y
     */

    public String acctype = "Y";

}
