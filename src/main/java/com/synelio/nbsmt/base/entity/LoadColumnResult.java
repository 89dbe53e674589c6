/*
 * Response for loading columns: a success flag, a message, and three separate ColumnDto lists
 * (recommendList, loadList and result), each of which may hold nested children. The lists are
 * independent fields, so any of them can be null or empty while the others are filled.
 */
package com.synelio.nbsmt.base.entity;

import java.util.List;

/**
 * 参数返回
 */
public class LoadColumnResult {
    /**
     * A primitive, so it reads false when never set.
     */
    private boolean success;
    private String message;
    private List<ColumnDto> recommendList;
    private List<ColumnDto> loadList;
    private List<ColumnDto> result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ColumnDto> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<ColumnDto> recommendList) {
        this.recommendList = recommendList;
    }

    public List<ColumnDto> getLoadList() {
        return loadList;
    }

    public void setLoadList(List<ColumnDto> loadList) {
        this.loadList = loadList;
    }

    public List<ColumnDto> getResult() {
        return result;
    }

    public void setResult(List<ColumnDto> result) {
        this.result = result;
    }
}
