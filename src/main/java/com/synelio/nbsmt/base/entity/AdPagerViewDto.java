/*
 * Serializable holder for one advert entry: an id, a name, an image source, a popup URL and
 * folder-linking fields (folderUri, toFolderId, folderCode), plus isLogin and isHtml5 flags kept
 * as strings. It has only field accessors and no logic, so values are whatever its creator sets.
 */
package com.synelio.nbsmt.base.entity;

import java.io.Serializable;

public class AdPagerViewDto implements Serializable {
	/**
	 * Serialized instances stay readable across builds only while this value and the field layout
	 * stay compatible; changing it makes older serialized data fail to load.
	 */
	private static final long serialVersionUID = -1010711775392052966L;
	private int advertId;
	private String advertName;
	private String popuUrl;
	private String imgSrc;
	/**
	 * Kept as a String rather than a boolean, so any check on it is a string comparison made by
	 * the caller.
	 */
	private String isLogin;
	private String folderUri;
	private String isHtml5;
	private String toFolderId;
	private String folderCode;

	public String getFolderCode() {
		return folderCode;
	}

	public void setFolderCode(String folderCode) {
		this.folderCode = folderCode;
	}

	public int getAdvertId() {
		return advertId;
	}
	public void setAdvertId(int advertId) {
		this.advertId = advertId;
	}
	public String getAdvertName() {
		return advertName;
	}
	public void setAdvertName(String advertName) {
		this.advertName = advertName;
	}
	public String getPopuUrl() {
		return popuUrl;
	}
	public void setPopuUrl(String popuUrl) {
		this.popuUrl = popuUrl;
	}

	public String getImgSrc() {
		return imgSrc;
	}

	public void setImgSrc(String imgSrc) {
		this.imgSrc = imgSrc;
	}

	public String getIsLogin() {
		return isLogin;
	}

	public void setIsLogin(String isLogin) {
		this.isLogin = isLogin;
	}

	public String getFolderUri() {
		return folderUri;
	}

	public void setFolderUri(String folderUri) {
		this.folderUri = folderUri;
	}

	public String getIsHtml5() {
		return isHtml5;
	}

	public void setIsHtml5(String isHtml5) {
		this.isHtml5 = isHtml5;
	}

	public String getToFolderId() {
		return toFolderId;
	}

	public void setToFolderId(String toFolderId) {
		this.toFolderId = toFolderId;
	}
}
