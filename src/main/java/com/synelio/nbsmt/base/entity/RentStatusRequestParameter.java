package com.synelio.nbsmt.base.entity;

/**
 * Body of a platform bridge request that asks about one user: the bridge's transaction code
 * (e.g. "1058" rent status, "1059" green account opened) and the user's phone number. It is sent
 * as JSON, so the field names are the request's keys.
 */
public class RentStatusRequestParameter {

    private String transCode;

    private String phonenum;

    public RentStatusRequestParameter(String transCode, String phonenum) {
        this.transCode = transCode;
        this.phonenum = phonenum;
    }
}
