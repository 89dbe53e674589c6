/*
 * Serializable record of one app version: ids, platform type, version number and release notes,
 * download path, state, force flag and creation date, all kept as strings. It has only accessors,
 * so comparing versions or deciding on a forced update is left to callers.
 */
package com.synelio.nbsmt.base.entity;

import java.io.Serializable;

public class VersionDto implements Serializable {
	private static final long serialVersionUID = -1010711775392052966L;
	private String verId;
	private String platType;
	private String versionNbr;
	private String versionContent;
	private String appPath;
	private String state;
	/**
	 * Kept as text, not a boolean, so any check on it is a string comparison.
	 */
	private String isForce;
	private String createDate;

	public String getAppPath() {
		return appPath;
	}

	public void setAppPath(String appPath) {
		this.appPath = appPath;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getIsForce() {
		return isForce;
	}

	public void setIsForce(String isForce) {
		this.isForce = isForce;
	}

	public String getPlatType() {
		return platType;
	}

	public void setPlatType(String platType) {
		this.platType = platType;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getVerId() {
		return verId;
	}

	public void setVerId(String verId) {
		this.verId = verId;
	}

	public String getVersionContent() {
		return versionContent;
	}

	public void setVersionContent(String versionContent) {
		this.versionContent = versionContent;
	}

	public String getVersionNbr() {
		return versionNbr;
	}

	public void setVersionNbr(String versionNbr) {
		this.versionNbr = versionNbr;
	}

}
