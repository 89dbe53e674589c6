package com.synelio.nbsmt.base.utils.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * The keywords searched on the service map, newest first.
 */
public class ConvenienceHistoryOperator {

    private final AppDataManager helper;

    ConvenienceHistoryOperator(AppDataManager helper) {
        this.helper = helper;
    }

    /**
     * Stores the keyword; a keyword searched before moves to the front.
     */
    public void insertHistory(String keyword) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("convenience_history", "keyword = ?", new String[]{keyword});
        ContentValues values = new ContentValues();
        values.put("keyword", keyword);
        db.insert("convenience_history", null, values);
    }

    /**
     * The stored keywords, newest first; null when there are none.
     */
    public ArrayList<String> queryAllHistory() {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query("convenience_history", new String[]{"keyword"},
                null, null, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list.isEmpty() ? null : list;
    }

    public void deleteHistory() {
        helper.getWritableDatabase().delete("convenience_history", null, null);
    }
}
