/*
 * Stand-in for the Baidu search SDK's PoiSearch (an online place search): no place server is at
 * hand, so every search answers, asynchronously on the main thread, that nothing was found
 * (RESULT_NOT_FOUND). After destroy() no answer is delivered.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Returns whether the search was sent; the answer comes to the listener. */
    public boolean searchInCity(PoiCitySearchOption option) {
        return answer(option != null);
    }

    /** Returns whether the search was sent; the answer comes to the listener. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        return answer(option != null);
    }

    private boolean answer(boolean sent) {
        if (listener == null || !sent) {
            return false;
        }
        final PoiResult result = new PoiResult(Collections.emptyList());
        handler.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
