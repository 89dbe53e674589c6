/*
 * Serializable holder for one site id string, null until a caller sets it.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

import java.io.Serializable;

public class BikeCollection implements Serializable {


    /**
     * siteId : 41
     */

    public String siteId;
}
