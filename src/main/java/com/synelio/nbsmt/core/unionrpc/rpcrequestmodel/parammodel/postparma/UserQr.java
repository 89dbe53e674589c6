/*
 * Holds one socketId preset to an empty string rather than null.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class UserQr {
    /**
     * socketId : 22323
     */
    //scoket Id
    public String socketId = "";
}
