/*
 * Serializable holder for station, lock and bike codes, all kept as strings, which preserves
 * leading zeros such as in 0571000411.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

import java.io.Serializable;

public class BikeCarSelection implements Serializable {

    /**
     * stationCode : 0571000411
     * lockId : 00001034
     * bikeId : 01001712300005
     */

    public String stationCode;

    public String lockId;

    public String bikeId;

}
