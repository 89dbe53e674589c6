package com.fenvator.citylib.http;

import android.content.Context;

import com.fenvator.citylib.utils.NetUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Encrypted requests to the union-cities server, through HttpHelp.
 */
public class HttpManager {

    public HttpManager() {
        HttpHelp.getInstance();
    }

    /**
     * Also lets the requests check the network through this context.
     */
    public HttpManager(Context context) {
        this();
        NetUtils.context = context.getApplicationContext();
    }

    /**
     * Blocks until the answer comes and returns its body as sent (data still encrypted), or ""
     * on failure.
     *
     * @param type HttpHelp.GET or HttpHelp.POST
     */
    public String snycHttp(String url, Map<String, Object> params, int type) {
        return HttpHelp.getInstance().requestSync(url, params, type);
    }

    /**
     * POSTs params; the callback gets the answer with its data decrypted, on the main thread.
     */
    public void asyncHttpPost(String url, Map<String, String> params, JsonCallBack callBack) {
        Map<String, Object> paramsObj = params == null ? null : new HashMap<String, Object>(params);
        HttpHelp.getInstance().requestAnsyc(url, paramsObj, HttpHelp.POST, null, null, callBack, null);
    }
}
