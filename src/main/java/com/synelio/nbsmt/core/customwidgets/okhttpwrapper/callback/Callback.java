package com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Result of a request. parseNetworkResponse runs on OkHttp's worker thread; the other methods run
 * on the main thread, except onBefore, which runs on the thread that executes the request.
 */
public abstract class Callback<T>
{
    public void onBefore(Request request, int id)
    {
    }

    /**
     * progress is the fraction received so far (0 to 1) of total bytes.
     */
    public void inProgress(float progress, long total, int id)
    {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
