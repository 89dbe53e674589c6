/*
 * Stand-in for the Baidu search SDK's BusLineSearch (an online bus line service): no line server
 * is at hand, so a search answers, asynchronously on the main thread, that the line was not found
 * (RESULT_NOT_FOUND). After destroy() no answer is delivered.
 */
package com.baidu.mapapi.search.busline;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class BusLineSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetBusLineSearchResultListener listener;

    private BusLineSearch() {
    }

    public static BusLineSearch newInstance() {
        return new BusLineSearch();
    }

    public void setOnGetBusLineSearchResultListener(OnGetBusLineSearchResultListener listener) {
        this.listener = listener;
    }

    /** Returns whether the search was sent; the answer comes to the listener. */
    public boolean searchBusLine(BusLineSearchOption option) {
        if (listener == null || option == null) {
            return false;
        }
        final BusLineResult result = new BusLineResult(Collections.emptyList());
        handler.post(() -> {
            if (listener != null) {
                listener.onGetBusLineResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
