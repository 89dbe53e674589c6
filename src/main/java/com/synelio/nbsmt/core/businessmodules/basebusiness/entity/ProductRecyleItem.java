/*
 * Holds one product folder entry as a Serializable bean with getters and setters and no logic. All
 * fields but one are Strings, including flag-like ones such as isLogin, isLoad and isRecommend, so
 * callers compare their text rather than test booleans. The one exception is the int resource id.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

import java.io.Serializable;

/**
 * Because the class implements Serializable, any field added later must itself be serializable. No
 * serialVersionUID is declared, so the JVM derives one from the class shape.
 */
public class ProductRecyleItem implements Serializable {
    private String folderId;
    private String folderName;
    // 图片地址
    private String picUrl;
    // 是否登录
    private String isLogin;
    // 资源id
    private int resouce_pic2;
    /**
     * folderState is opaque text; no method here checks or restricts its value, and it reads null
     * until set.
     */
    private String folderState;
    /**
     * grayUrl is kept separately from picUrl and labelUrl, and each getter returns exactly what
     * its own setter last stored.
     */
    private String grayUrl;
    private String isLoad;
    private String isRecommend;
    // 模块对应的key
    private String folderKey;
    // 标记
    private String labelUrl;
    // 跳转链接
    private String folderUri;
    /**
     * parentId is plain text, and nothing in this class resolves it to another item.
     */
    private String parentId;

    /**
     * errMsg and jumpInfo are independent slots; setting one leaves every other field untouched.
     */
    private String errMsg;

    private String jumpInfo;

    public String getJumpInfo() {
        return jumpInfo;
    }

    public void setJumpInfo(String jumpInfo) {
        this.jumpInfo = jumpInfo;
    }

    public String getFolderState() {
        return folderState;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setFolderState(String folderState) {
        this.folderState = folderState;
    }

    public String getGrayUrl() {
        return grayUrl;
    }

    public void setGrayUrl(String grayUrl) {
        this.grayUrl = grayUrl;
    }

    public String getIsLoad() {
        return isLoad;
    }

    public void setIsLoad(String isLoad) {
        this.isLoad = isLoad;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getFolderKey() {
        return folderKey;
    }

    public void setFolderKey(String folderKey) {
        this.folderKey = folderKey;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    public String getFolderUri() {
        return folderUri;
    }

    public void setFolderUri(String folderUri) {
        this.folderUri = folderUri;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    /**
     * Returns 0 when never set, since the field is a primitive int rather than a nullable Integer.
     */
    public int getResouce_pic2() {
        return resouce_pic2;
    }

    public void setResouce_pic2(int resouce_pic2) {
        this.resouce_pic2 = resouce_pic2;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
