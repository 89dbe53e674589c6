package com.synelio.nbsmt.base.utils.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.synelio.nbsmt.base.entity.ColumnDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The columns shown on the home page, in the order they were first saved.
 */
public class HomeColumnOperator {

    protected final AppDataManager helper;
    protected final String table;
    protected final Gson gson = new Gson();

    HomeColumnOperator(AppDataManager helper, String table) {
        this.helper = helper;
        this.table = table;
    }

    /**
     * All stored columns; an empty list when there are none.
     */
    public List<ColumnDto> getDate() {
        return query(table, null, null);
    }

    /**
     * Stores the column, replacing a stored one with the same folder id in its place.
     */
    public void save(ColumnDto dto) {
        save(table, dto);
    }

    /**
     * Replaces the stored column with the same folder id; nothing happens when there is none.
     */
    public void update(ColumnDto dto) {
        helper.getWritableDatabase().update(table, values(dto), "folderId = ?", new String[]{dto.getFolderId()});
    }

    public void deleteData(String folderId) {
        helper.getWritableDatabase().delete(table, "folderId = ?", new String[]{folderId});
    }

    protected void save(String table, ColumnDto dto) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = values(dto);
        if (db.update(table, values, "folderId = ?", new String[]{dto.getFolderId()}) == 0) {
            db.insert(table, null, values);
        }
    }

    protected List<ColumnDto> query(String table, String selection, String[] args) {
        List<ColumnDto> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(table, new String[]{"data"}, selection, args,
                null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                list.add(gson.fromJson(cursor.getString(0), ColumnDto.class));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private ContentValues values(ColumnDto dto) {
        ContentValues values = new ContentValues();
        values.put("folderId", dto.getFolderId());
        values.put("parentId", dto.getParentId());
        values.put("data", gson.toJson(dto));
        return values;
    }
}
