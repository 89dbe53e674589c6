/*
 * Holds three status values as Strings and implements Serializable so an instance can go through
 * Java object serialization.
 */
package com.synelio.nbsmt.usercenter.bean;

import java.io.Serializable;

/***
 * 用戶綠洲状态
 */

public class GaInfoBean implements Serializable{

    /**
     * autoPayStatus : 2
     * greenStatus : 0
     * amt : null
     */


    private String autoPayStatus;
    private String greenStatus;
    /**
     * amt may be null, as the sample above shows, so callers must check it before parsing or
     * displaying it.
     */
    private String amt;

    public String getAutoPayStatus() {
        return autoPayStatus;
    }

    public void setAutoPayStatus(String autoPayStatus) {
        this.autoPayStatus = autoPayStatus;
    }

    public String getGreenStatus() {
        return greenStatus;
    }

    public void setGreenStatus(String greenStatus) {
        this.greenStatus = greenStatus;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }
}
