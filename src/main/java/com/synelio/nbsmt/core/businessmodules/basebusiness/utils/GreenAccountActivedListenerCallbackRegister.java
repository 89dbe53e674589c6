/*
 * Holds one static listener for the green-account-activated event and fires it at most once per
 * registration.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.utils;

import com.synelio.nbsmt.core.businessmodules.basebusiness.interfaces.GreenAccountActivedListener;

public class GreenAccountActivedListenerCallbackRegister {

    private static GreenAccountActivedListener greenAccountActivedListener;


    /**
     * Replaces any earlier listener; only the latest registration is kept.
     */
    public static void registerGreenAccountActivedListenerCallback(GreenAccountActivedListener getGreenAccountActivedListener){
        greenAccountActivedListener = getGreenAccountActivedListener;
    }

    public static void callGreenAccountActived(){
        if(greenAccountActivedListener != null){
            greenAccountActivedListener.onGetGreenAccountActived();
            // Clearing after the call makes a second call do nothing until a listener is
            // registered again.
            greenAccountActivedListener = null;
        }
    }
}
