package com.synelio.nbsmt.base.entity;

import java.util.List;

/**
 * Reply of the upload request: the stored files.
 */
public class UploadFileResultDto {

    private boolean success;
    private List<UploadFileDto> result;

    public boolean isSuccess() {
        return success;
    }

    public List<UploadFileDto> getResult() {
        return result;
    }
}
