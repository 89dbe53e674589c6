/*
 * Serializable holder for tradeId and stationCode, the same pair BikeRentCar carries among its six
 * fields.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

import java.io.Serializable;

public class OvernightReturnCar implements Serializable {

    /**
     * tradeId : 1112349680625393665
     * stationCode : 0571000411
     */

    public String tradeId;
    public String stationCode;

}
