/*
 * Stand-in for the Baidu search SDK's PoiResult: the places a POI search found.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class PoiResult extends SearchResult {
    private final List<PoiInfo> pois;

    PoiResult(List<PoiInfo> pois) {
        super(!pois.isEmpty());
        this.pois = pois;
    }

    public List<PoiInfo> getAllPoi() {
        return Collections.unmodifiableList(pois);
    }
}
