/*
 * Carries a coordinate pair and a station name as plain strings, so no numeric parsing or rounding
 * happens here.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class BikeSiteList {

    /**
     * longitudeP : 121.567134
     * latitudeP : 29.783091
     * stationName :
     */
    public String longitudeP;
    public String latitudeP;
    public String stationName;


}
