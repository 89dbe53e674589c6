package com.synelio.nbsmt.base.entity;

/**
 * Reply of the server's plain operations: whether it succeeded and the message to show.
 */
public class CommanResult {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
