package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

/**
 * clientId has a fixed default; type is one of the listed codes, sent as a string.
 */
public class OssAssumeRoleSts {
    public String clientId  = "YOUR_CLIENT_ID";
    /**
     * fileName : 11.png
     * type : 1
     */
    public String fileName;
    /**
     * 1-APP 2-WEB  3-H5
     */
    public String type;

}
