/*
 * Serializable holder for a page number and rent status, both strings, null by default.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

import java.io.Serializable;

public class BikeOrderList implements Serializable {

    /**
     * currentNumber : 1
     * rentStatus : 201
     */

    public String currentNumber;
    public String rentStatus;

}
