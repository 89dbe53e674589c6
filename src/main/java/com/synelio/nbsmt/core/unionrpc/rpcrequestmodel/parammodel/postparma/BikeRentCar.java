/*
 * Serializable holder for six string fields: trade, station, lock, bike and order ids plus a
 * captcha; strings keep long ids such as 1112349680625393665 exact and leading zeros intact.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

import java.io.Serializable;

public class BikeRentCar implements Serializable {

    /**
     * tradeId : 1112349680625393665
     * stationCode : 0571000411
     * lockId : 00001034
     * bikeId : 01001712300005
     * orderNo : 201908090956185273871829
     * captcha : 284925
     */

    public String tradeId;


    public String stationCode;

    public String lockId;


    public String bikeId;


    public String orderNo;


    public String captcha;

}
