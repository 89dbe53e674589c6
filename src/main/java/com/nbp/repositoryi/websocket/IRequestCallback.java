package com.nbp.repositoryi.websocket;

/**
 * Answer of a request sent with WSManager.sendRequest, called on a worker thread.
 */
public interface IRequestCallback {

    /**
     * @param response the whole answer message (JSON text)
     */
    void onResponse(Request request, String response);

    /**
     * No answer came within the request's timeout.
     */
    void onTimeout(Request request, String message);
}
