/*
 * Carries paging values, current page and page size, as strings rather than numbers.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma;

public class BikeCollectionList {


    /**
     * currentPage : 1
     * pageSize : 10
     */

    public String currentPage;
    public String pageSize;

}
