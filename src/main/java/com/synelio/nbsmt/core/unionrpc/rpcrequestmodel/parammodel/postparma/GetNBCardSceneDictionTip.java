/*
 * Holds one scene string, which the only constructor takes as its argument.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class GetNBCardSceneDictionTip {
    public String scene;

    public GetNBCardSceneDictionTip(String scene) {
        this.scene = scene;
    }

}
