/*
 * Presets page to "1" and both key fields, each of which a caller may overwrite.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class FindNewsModel {
    public String page = "1";
    public String platformKey = "YOUR_PLATFORM_KEY";
    /**
     * 资讯资讯
     */
    public String platformColumnKey = "c8bb9242e088acc542d194e630e257dc";

}
