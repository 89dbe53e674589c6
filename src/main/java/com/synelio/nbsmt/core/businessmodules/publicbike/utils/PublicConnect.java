/*
 * Starts the public-bike RPC calls. Each static method fills a request parameter object when the
 * call needs one and hands it, with an operation name, to NetworkRequestManager's shared instance,
 * which runs it asynchronously. The reply reaches the caller's Handler, where activities in this
 * code tell replies apart by comparing msg.what with the request code they passed.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.utils;

import android.content.Context;
import android.os.Handler;

import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.BikeCollection;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.BikeOrderList;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.BikeSiteDetails;

public class PublicConnect {
    public static void bikeSiteDetailreq(String stationCode, int reqCode, Handler handler,Context context) {

        BikeSiteDetails bikeSiteDetails = new BikeSiteDetails();
        bikeSiteDetails.stationCode =  stationCode;
        // stationCode is copied as given; nothing here checks it for null or empty.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.bike.bikeSiteDetails", bikeSiteDetails, context, reqCode, handler);

    }

    public static void BikeOrderList(String currentNumber,String rentStatus, int reqCode, Handler handler,Context context) {

        BikeOrderList bikeOrderList = new BikeOrderList();
        bikeOrderList.currentNumber = currentNumber;
        bikeOrderList.rentStatus = rentStatus;
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.bike.bikeOrderList", bikeOrderList, context, reqCode, handler);

    }

    public static void BikeUserOpen(int reqCode, Handler handler,Context context) {
        // This operation takes no parameters, so null is sent in place of a request object.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.bike.userBikeOpen", null, context, reqCode, handler);

    }

    public static void BikeCollection(String siteId, int reqCode, Handler handler,Context context) {

        BikeCollection bikeCollection = new BikeCollection();
        bikeCollection.siteId = siteId;
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.bike.bikeCollection", bikeCollection, context, reqCode, handler);

    }

}
