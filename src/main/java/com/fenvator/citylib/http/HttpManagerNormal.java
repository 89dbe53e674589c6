/*
 * Sends a request without encryption and passes the raw response text to a JsonCallBack. GET puts
 * the parameters in the query string, and POST sends them as a form. A malformed address is
 * reported at once on the calling thread. Network failures, non-2xx statuses and successes arrive
 * on an OkHttp thread. Each path calls onComplete before Success or onReqFailed.
 */
package com.fenvator.citylib.http;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain requests: parameters go as query (GET) or form (POST), and the answer body is handed over
 * as it comes, on an OkHttp thread.
 */
public class HttpManagerNormal {

    /**
     * One client is shared by every instance, with 10 seconds to connect and 60 seconds to read.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * @param type 0 for GET, 1 for POST
     */
    public void asyncHttp(String url, Map<String, String> params, int type, final JsonCallBack callBack) {
        Request request;
        try {
            if (type == HttpHelp.GET) {
                // Parsing a malformed address throws IllegalArgumentException; the catch below
                // turns that into onReqFailed with code -1 before any call is queued.
                HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                    }
                }
                request = new Request.Builder().url(urlBuilder.build()).build();
            } else {
                FormBody.Builder body = new FormBody.Builder();
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // A null value is sent as an empty field, e.g. an entry of "a" to null
                        // posts a=.
                        body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                    }
                }
                request = new Request.Builder().url(url).post(body.build()).build();
            }
        } catch (IllegalArgumentException e) {
            callBack.onComplete();
            callBack.onReqFailed(-1, e);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onComplete();
                callBack.onReqFailed(-1, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callBack.onComplete();
                // The status code, e.g. 404, becomes errCode, and the response is closed because
                // its body is not read.
                if (!response.isSuccessful()) {
                    response.close();
                    callBack.onReqFailed(response.code(), new IOException("服务器错误"));
                    return;
                }
                callBack.Success(response.body().string());
            }
        });
    }
}
