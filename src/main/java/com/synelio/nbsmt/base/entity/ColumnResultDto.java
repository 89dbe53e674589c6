package com.synelio.nbsmt.base.entity;

import java.util.List;

/**
 * Reply of the column folder request: the folders of a page, each with its columns as children.
 */
public class ColumnResultDto {

    private boolean success;
    private List<ColumnDto> result;

    public boolean isSuccess() {
        return success;
    }

    public List<ColumnDto> getResult() {
        return result;
    }
}
