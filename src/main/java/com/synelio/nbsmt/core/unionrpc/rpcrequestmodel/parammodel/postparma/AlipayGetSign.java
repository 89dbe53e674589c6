/*
 * Holds one public content string, null until a caller assigns it.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class AlipayGetSign {
    public String content;
}
