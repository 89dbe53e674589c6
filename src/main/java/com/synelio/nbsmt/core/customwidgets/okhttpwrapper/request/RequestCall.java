package com.synelio.nbsmt.core.customwidgets.okhttpwrapper.request;

import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * A built request ready to run.
 */
public class RequestCall
{
    private final OtherRequest okHttpRequest;

    private Call call;

    public RequestCall(OtherRequest request)
    {
        this.okHttpRequest = request;
    }

    public OtherRequest getOkHttpRequest()
    {
        return okHttpRequest;
    }

    public Call getCall()
    {
        return call;
    }

    /**
     * Tells the callback the request is about to start, on the calling thread, then runs it
     * asynchronously through OkHttpUtils.
     */
    public <T> void execute(Callback<T> callback)
    {
        Request request = okHttpRequest.generateRequest();
        call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        callback.onBefore(request, okHttpRequest.getId());
        OkHttpUtils.getInstance().execute(this, callback);
    }
}
