package com.synelio.nbsmt.base.map;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * Told the places a map's nearby search found.
 */
public interface PoiSearchListener {

    void poiSearchComplete(List<PoiInfo> data);
}
