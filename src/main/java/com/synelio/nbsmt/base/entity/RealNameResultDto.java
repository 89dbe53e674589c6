/*
 * Pairs the success flag with the user's RealNameDto; getRealNameInfo returns null when none was
 * set.
 */
package com.synelio.nbsmt.base.entity;

/**
 * Reply of the real-name information request.
 */
public class RealNameResultDto {

    private boolean success;
    private RealNameDto realNameInfo;

    public boolean isSuccess() {
        return success;
    }

    public RealNameDto getRealNameInfo() {
        return realNameInfo;
    }
}
