/*
 * Holds the parts of one HTTP call and turns them into an OkHttp Request on demand. build() wraps
 * it in a RequestCall, which later calls generateRequest and getId. All fields are final and set
 * once in the constructor, so each generateRequest call builds an equal request from the same
 * state.
 */
package com.synelio.nbsmt.core.customwidgets.okhttpwrapper.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request with any HTTP method. params are added to the query string; the body is requestBody,
 * else content as plain text, else empty for methods that must carry one. GET and HEAD carry no
 * body.
 */
public class OtherRequest
{
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private final RequestBody requestBody;
    private final String content;
    private final String method;
    private final String url;
    private final Object tag;
    private final Map<String, String> params;
    private final Map<String, String> headers;
    private final int id;

    public OtherRequest(RequestBody requestBody, String content, String method, String url, Object tag,
                        Map<String, String> params, Map<String, String> headers, int id)
    {
        // Only a null url is rejected here. A malformed url is accepted and fails later, when
        // HttpUrl.get throws inside generateRequest.
        if (url == null)
        {
            throw new IllegalArgumentException("url can not be null.");
        }
        this.requestBody = requestBody;
        this.content = content;
        this.method = method;
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;
    }

    public RequestCall build()
    {
        return new RequestCall(this);
    }

    public int getId()
    {
        return id;
    }

    /**
     * The OkHttp request this wrapper describes.
     */
    public Request generateRequest()
    {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null)
        {
            for (Map.Entry<String, String> param : params.entrySet())
            {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).tag(tag);
        if (headers != null)
        {
            for (Map.Entry<String, String> header : headers.entrySet())
            {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        RequestBody body = null;
        // OkHttp's Request.Builder.method rejects a body for GET and HEAD. It also rejects a null
        // body for methods such as POST, PUT and PATCH, which is why the empty plain-text body is
        // the fallback.
        if (!"GET".equals(method) && !"HEAD".equals(method))
        {
            if (requestBody != null)
            {
                body = requestBody;
            } else
            {
                body = RequestBody.create(MEDIA_TYPE_PLAIN, content == null ? "" : content);
            }
        }
        return builder.method(method, body).build();
    }
}
