package com.synelio.nbsmt.core.customwidgets.okhttpwrapper.builder;

import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.request.OtherRequest;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.request.RequestCall;

/**
 * Builds a GET request; params are sent in the query string.
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder>
{
    @Override
    public RequestCall build()
    {
        return new OtherRequest(null, null, "GET", url, tag, params, headers, id).build();
    }
}
