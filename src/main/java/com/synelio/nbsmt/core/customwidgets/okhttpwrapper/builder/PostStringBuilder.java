/*
 * Collects a string body and its media type, then passes them to OtherRequest with the inherited
 * url, tag, params, headers and id to get a RequestCall. Each setter returns this, so calls can be
 * chained before build().
 */
package com.synelio.nbsmt.core.customwidgets.okhttpwrapper.builder;

import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.request.OtherRequest;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds a POST request whose body is content, as mediaType (plain text unless set).
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder>
{
    private String content;
    /**
     * Set when the field is initialised, so every builder starts with UTF-8 plain text until
     * mediaType(...) replaces it.
     */
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");

    public PostStringBuilder content(String content)
    {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType)
    {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build()
    {
        // A null content becomes an empty body, so build() works even when content() was never
        // called.
        RequestBody body = RequestBody.create(mediaType, content == null ? "" : content);
        return new OtherRequest(body, null, "POST", url, tag, params, headers, id).build();
    }
}
