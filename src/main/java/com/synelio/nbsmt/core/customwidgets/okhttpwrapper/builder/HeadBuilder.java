/*
 * Builds a HEAD request call through OtherRequest. It reuses the URL, tag, params, headers and id
 * inherited from GetBuilder.
 */
package com.synelio.nbsmt.core.customwidgets.okhttpwrapper.builder;

import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.request.OtherRequest;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.request.RequestCall;

public class HeadBuilder extends GetBuilder
{
    @Override
    public RequestCall build()
    {
        return new OtherRequest(null, null, "HEAD", url, tag, params, headers, id).build();
    }
}
