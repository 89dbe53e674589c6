/*
 * Serializable holder for a single pay password string, null until set.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

import java.io.Serializable;

public class CloseBike implements Serializable {

    public String payPwd;

}
