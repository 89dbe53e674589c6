/*
 * Holds one id string, which the only constructor requires up front.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

/**
 * 广告点击量
 **/

public class ADClick {
    public String mId;

    public ADClick(String id) {
        this.mId = id;
    }

}
