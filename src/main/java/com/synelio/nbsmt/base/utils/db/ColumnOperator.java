package com.synelio.nbsmt.base.utils.db;

import com.synelio.nbsmt.base.entity.ColumnDto;

import java.util.List;

/**
 * The city page's column tree: the folders (parents) in one table and their columns in another,
 * each column under its parent's folder id.
 */
public class ColumnOperator extends HomeColumnOperator {

    private final String parentTable;

    ColumnOperator(AppDataManager helper, String table) {
        super(helper, table);
        parentTable = table + "_parent";
    }

    public List<ColumnDto> getParentDate() {
        return query(parentTable, null, null);
    }

    /**
     * The columns of the folder with the given id.
     */
    public List<ColumnDto> getDate(String folderId) {
        return query(table, "parentId = ?", new String[]{folderId});
    }

    public void saveParent(ColumnDto dto) {
        save(parentTable, dto);
    }

    public void deleteParentAllData() {
        helper.getWritableDatabase().delete(parentTable, null, null);
    }

    public void deleteAllData() {
        helper.getWritableDatabase().delete(table, null, null);
    }
}
