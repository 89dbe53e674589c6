package com.synelio.nbsmt.core.customwidgets.okhttpwrapper;

import android.os.Handler;
import android.os.Looper;

import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.builder.GetBuilder;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.Callback;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.request.RequestCall;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.utils.L;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Entry point of the wrapper: builders for requests, one shared OkHttpClient, and delivery of the
 * results to the callbacks on the main thread.
 */
public class OkHttpUtils
{
    private static volatile OkHttpUtils mInstance;

    private final OkHttpClient mOkHttpClient = new OkHttpClient();

    private final Handler mDelivery = new Handler(Looper.getMainLooper());

    private OkHttpUtils()
    {
    }

    public static OkHttpUtils getInstance()
    {
        if (mInstance == null)
        {
            synchronized (OkHttpUtils.class)
            {
                if (mInstance == null)
                {
                    mInstance = new OkHttpUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Starts building a GET request.
     */
    public static GetBuilder get()
    {
        return new GetBuilder();
    }

    public OkHttpClient getOkHttpClient()
    {
        return mOkHttpClient;
    }

    /**
     * Runs the task on the main thread, where all callback methods are called.
     */
    public void runOnMainThread(Runnable runnable)
    {
        mDelivery.post(runnable);
    }

    /**
     * Enqueues the call. A failed connection, a cancelled call, a status outside 200-299 or a
     * failure in parseNetworkResponse ends in onError; otherwise the parsed result goes to
     * onResponse.
     */
    public <T> void execute(final RequestCall requestCall, final Callback<T> callback)
    {
        final int id = requestCall.getOkHttpRequest().getId();
        requestCall.getCall().enqueue(new okhttp3.Callback()
        {
            @Override
            public void onFailure(Call call, IOException e)
            {
                sendFailResultCallback(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response)
            {
                try
                {
                    if (call.isCanceled())
                    {
                        sendFailResultCallback(call, new IOException("Canceled!"), callback, id);
                        return;
                    }
                    if (!response.isSuccessful())
                    {
                        sendFailResultCallback(call, new IOException("request failed , response's code is : " + response.code()), callback, id);
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    runOnMainThread(() -> callback.onResponse(result, id));
                } catch (Exception e)
                {
                    sendFailResultCallback(call, e, callback, id);
                } finally
                {
                    response.close();
                }
            }
        });
    }

    private void sendFailResultCallback(final Call call, final Exception e, final Callback<?> callback, final int id)
    {
        L.e("request failed: " + e);
        runOnMainThread(() -> callback.onError(call, e, id));
    }
}
