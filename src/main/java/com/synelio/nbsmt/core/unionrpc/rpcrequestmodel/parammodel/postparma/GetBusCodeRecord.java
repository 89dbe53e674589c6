/*
 * Serializable holder for a date range, paging, a bus line and an acctype preset to Y.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

import java.io.Serializable;

public class GetBusCodeRecord implements Serializable {

    /**
     * startdate : 2018-03-01
     * enddate : 2018-05-02
     * pageindex : 1
     * pagesize : 10
     */

    public String startdate;
    public String enddate;
    /**
     * Boxed Integer, so an unset page index or size stays null rather than 0.
     */
    public Integer pageindex;
    public Integer pagesize;
    public String busline;
    public String acctype = "Y";

}
