package com.synelio.nbsmt.core.customwidgets.okhttpwrapper.builder;

import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.request.RequestCall;

import java.util.Map;

/**
 * Collects the parts of a request; build() turns them into a RequestCall.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder>
{
    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;
    protected int id;

    @SuppressWarnings("unchecked")
    public T url(String url)
    {
        this.url = url;
        return (T) this;
    }

    /**
     * Marks the request, so that OkHttpUtils.cancelTag can cancel it.
     */
    @SuppressWarnings("unchecked")
    public T tag(Object tag)
    {
        this.tag = tag;
        return (T) this;
    }

    public abstract RequestCall build();
}
