/*
 * Presets platformKey and page "1" and leaves fields null, so fields is the one value a caller
 * must supply.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class SearchNewsModel {
    /**
     * page : 1
     * fields : fsdfsd
     */
    public String platformKey = "YOUR_PLATFORM_KEY";
    public String page = "1";
    public String fields;

}
