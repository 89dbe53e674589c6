package com.synelio.nbsmt.base.entity;

/**
 * A file stored by the upload request: its attachment id.
 */
public class UploadFileDto {

    private String id;

    public String getId() {
        return id;
    }
}
