package com.synelio.nbsmt.base.map;

/**
 * Adds the map item the user chose to the user's collection.
 */
public interface CollectionListener {

    void collection(Object obj);
}
