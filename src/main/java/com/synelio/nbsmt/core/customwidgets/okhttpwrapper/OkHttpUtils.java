package com.synelio.nbsmt.core.customwidgets.okhttpwrapper;

import android.os.Handler;
import android.os.Looper;

import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.builder.GetBuilder;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.builder.PostFormBuilder;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.builder.PostStringBuilder;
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

    /**
     * Starts building a POST request with form params.
     */
    public static PostFormBuilder post()
    {
        return new PostFormBuilder();
    }

    /**
     * Starts building a POST request with a string body.
     */
    public static PostStringBuilder postString()
    {
        return new PostStringBuilder();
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

    /**
     * Cancels every queued or running call whose request was tagged with tag; their callbacks
     * get onError.
     */
    public void cancelTag(Object tag)
    {
        for (Call call : mOkHttpClient.dispatcher().queuedCalls())
        {
            if (tag.equals(call.request().tag()))
            {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls())
        {
            if (tag.equals(call.request().tag()))
            {
                call.cancel();
            }
        }
    }

    private void sendFailResultCallback(final Call call, final Exception e, final Callback<?> callback, final int id)
    {
        L.e("request failed: " + e);
        runOnMainThread(() -> callback.onError(call, e, id));
    }
}
