/*
 * Serializable node of a column tree. Each ColumnDto carries ids, a name, a picture URL, string
 * flags and a list of child ColumnDto nodes, so a whole hierarchy travels as one object. Only
 * folderId, parentId, folderName, isLoad, isLogin, picUrl, folderUri, isRecommend and children
 * have getters and setters. The other fields can be reached only by reflection, for example by a
 * field-based JSON mapper.
 */
package com.synelio.nbsmt.base.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 栏目信息
 */
public class ColumnDto implements Serializable {
	private static final long serialVersionUID = -1010711775392052966L;
    private String folderId;//栏目Id
    private String parentId;//父Id
    private String folderName;//栏目名称
    private String appAtchId;
    /**
     * The flags are strings, not booleans, so their meaning rests on the text values that callers
     * compare against.
     */
    private String isLoad;
    private String isLogin;
    private String picUrl;
    private String folderUri;
    private String isHtml5;
    private String isRecommend;
    private String appSysId;
    private String appSysIdUp;
    private String comments;
    private String contType;
    private String createDate;
    private String dtlTpltId;
    private String folTpltId;
    private String folderCode;
    private String folderCodeUp;
    private String folderLevel;
    private String folderState;
    private String isReserved;
    private String message;
    private String needAudit;
    private String parentFolder;
    private String pathList;
    private String pispAppSys;
    private String pispFolderWeb;
    private String sort;
    private String state;
    private String stateDate;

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

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getIsLoad() {
        return isLoad;
    }

    public void setIsLoad(String isLoad) {
        this.isLoad = isLoad;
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

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    /**
     * Children make the tree recursive, and the list is null for a node where it was never set.
     * Because the class is Serializable and this field is not transient, serializing a node also
     * writes every descendant, provided the List implementation is serializable.
     */
    private List<ColumnDto> children;




    public List<ColumnDto> getChildren() {
        return children;
    }

    public void setChildren(List<ColumnDto> children) {
        this.children = children;
    }
}
