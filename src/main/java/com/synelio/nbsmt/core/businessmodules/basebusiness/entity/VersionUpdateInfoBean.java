package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

/**
 * The newest app version the server offers.
 */
public class VersionUpdateInfoBean {
    private String versionNumber;
    // Release notes, lines separated by '#'
    private String versionContent;
    // Download address of the package
    private String appUpdatePath;
    // Whether the update may not be skipped
    private boolean force;

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getVersionContent() {
        return versionContent;
    }

    public void setVersionContent(String versionContent) {
        this.versionContent = versionContent;
    }

    public String getAppUpdatePath() {
        return appUpdatePath;
    }

    public void setAppUpdatePath(String appUpdatePath) {
        this.appUpdatePath = appUpdatePath;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
