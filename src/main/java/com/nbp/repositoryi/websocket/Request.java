package com.nbp.repositoryi.websocket;

/**
 * A request sent over the websocket: its id (the "requestId" of the message, which the answer
 * carries back as "responseId"), the message text and who waits for the answer.
 */
public class Request {

    private final long requestId;
    private final String message;
    private final IRequestCallback callback;

    Request(long requestId, String message, IRequestCallback callback) {
        this.requestId = requestId;
        this.message = message;
        this.callback = callback;
    }

    public long getRequestId() {
        return requestId;
    }

    String getMessage() {
        return message;
    }

    IRequestCallback getCallback() {
        return callback;
    }
}
