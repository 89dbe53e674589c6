package com.synelio.nbsmt.base.map;

/**
 * Shows the details of the map item the user chose.
 */
public interface DetailListener {

    void showDetail(Object obj);
}
