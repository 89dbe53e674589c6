/*
 * Serializable holder for one page number string, null until a caller sets it.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

import java.io.Serializable;

public class NfcRechargeQuery implements Serializable {
    /**
     * pageNum : 1
     */
    public String pageNum;

}
