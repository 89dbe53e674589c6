package com.synelio.nbsmt.core.businessmodules.basebusiness.utils;

public class OSSEndPointUtil {
    /**
     * The OSS endpoint uploads go to: the app's server (the nbsmt.server system property), which
     * holds the buckets of every region.
     */
    public static String getEndpoint(String ossRegion){
        return System.getProperty("nbsmt.server", "http://127.0.0.1:18080");
    }
}
