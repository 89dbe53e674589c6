package com.synelio.nbsmt.base.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Told the point a map screen located the user at (or the point the user picked), to search
 * around it.
 */
public interface LocationSearchListener {

    void locationSearchListener(LatLng latLng);
}
