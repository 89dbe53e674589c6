/*
 * Response for a version check: a success flag and a VersionBean result describing the offered
 * version. VersionBean keeps the version strings and two forcing signals, the string isForce and
 * the boolean appForce, along with upgrade and appSysId. It also holds a forced-folder list twice,
 * as the string forceFolderList and as the untyped list forceFolder. The outer class is not
 * Serializable while VersionBean is, so only the bean can be passed where a Serializable is
 * needed.
 */
package com.synelio.nbsmt.base.entity;

import java.io.Serializable;
import java.util.List;

public class VersionInfo {

    private boolean success;
    private VersionBean result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public VersionBean getResult() {
        return result;
    }

    public void setResult(VersionBean result) {
        this.result = result;
    }

    /**
     * Static nested, so instances need no outer VersionInfo. Serializing one writes every instance
     * field, including forceFolder, so the list and its elements must themselves be serializable.
     */
    public static class VersionBean implements Serializable {

        private static final long serialVersionUID = -1010711775392052966L;
        private String verId;
        private String platType;
        private String versionNbr;
        private String versionContent;
        private String appPath;
        private String isForce;
        private String appSysId;
        private String forceFolderList;
        /**
         * Primitive booleans read false when never set, so an unset appForce or upgrade looks like
         * not forced and no upgrade.
         */
        private boolean appForce;
        private boolean upgrade;
        /**
         * The element type is a wildcard, so callers can read elements only as Object and cannot
         * add anything but null without a cast.
         */
        private List<?> forceFolder;


        public String getVerId() {
            return verId;
        }

        public void setVerId(String verId) {
            this.verId = verId;
        }

        public String getPlatType() {
            return platType;
        }

        public void setPlatType(String platType) {
            this.platType = platType;
        }

        public String getVersionNbr() {
            return versionNbr;
        }

        public void setVersionNbr(String versionNbr) {
            this.versionNbr = versionNbr;
        }

        public String getVersionContent() {
            return versionContent;
        }

        public void setVersionContent(String versionContent) {
            this.versionContent = versionContent;
        }

        public String getAppPath() {
            return appPath;
        }

        public void setAppPath(String appPath) {
            this.appPath = appPath;
        }


        public String getIsForce() {
            return isForce;
        }

        public void setIsForce(String isForce) {
            this.isForce = isForce;
        }


        public String getAppSysId() {
            return appSysId;
        }

        public void setAppSysId(String appSysId) {
            this.appSysId = appSysId;
        }

        public String getForceFolderList() {
            return forceFolderList;
        }

        public void setForceFolderList(String forceFolderList) {
            this.forceFolderList = forceFolderList;
        }

        public boolean isAppForce() {
            return appForce;
        }

        public void setAppForce(boolean appForce) {
            this.appForce = appForce;
        }

        public boolean isUpgrade() {
            return upgrade;
        }

        public void setUpgrade(boolean upgrade) {
            this.upgrade = upgrade;
        }

        public List<?> getForceFolder() {
            return forceFolder;
        }

        public void setForceFolder(List<?> forceFolder) {
            this.forceFolder = forceFolder;
        }
    }
}
