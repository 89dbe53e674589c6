/*
 * Holds one station code string, such as 0571000365 with its leading zero.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class BikeSiteDetails {

    /**
     * stationCode : 0571000365
     */
    public String stationCode;

}
