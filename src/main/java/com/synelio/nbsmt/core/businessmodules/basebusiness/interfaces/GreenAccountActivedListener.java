/*
 * Single no-argument callback method for implementers to be notified.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.interfaces;

public interface GreenAccountActivedListener {
    void onGetGreenAccountActived();
}
