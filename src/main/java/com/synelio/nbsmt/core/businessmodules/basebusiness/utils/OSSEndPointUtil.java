package com.synelio.nbsmt.core.businessmodules.basebusiness.utils;

public class OSSEndPointUtil {
    public static String getEndpoint(String ossRegion){
        return "http://" + ossRegion + ".aliyuncs.com";
    }
}
