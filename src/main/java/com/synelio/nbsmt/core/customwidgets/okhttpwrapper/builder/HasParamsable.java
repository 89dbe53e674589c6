/*
 * Lets request builders take parameters as a whole map or as single key-value pairs, returning the
 * builder for chaining.
 */
package com.synelio.nbsmt.core.customwidgets.okhttpwrapper.builder;

import java.util.Map;

public interface HasParamsable
{
    public OkHttpRequestBuilder params(Map<String, String> params);

    public OkHttpRequestBuilder addParams(String key, String val);
}
