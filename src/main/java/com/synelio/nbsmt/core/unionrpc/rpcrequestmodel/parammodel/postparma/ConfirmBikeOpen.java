/*
 * Serializable holder for three strings, payPwd, creditOpenBike and cardNo, all null by default.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

import java.io.Serializable;

public class ConfirmBikeOpen implements Serializable {

    public String payPwd;

    public String creditOpenBike;

    public String cardNo;

}
