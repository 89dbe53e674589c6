package com.synelio.nbsmt.base.utils.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.synelio.nbsmt.usercenter.bean.MessageBoxObj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The message box: each user's messages, with their read state ("true" while unread), and the
 * time stamp of the last fetch, which the next fetch sends so the server returns newer messages
 * only. Lists are newest first.
 */
public class MessageBoxDao {

    private final AppDataManager helper;
    private final Gson gson = new Gson();

    MessageBoxDao(AppDataManager helper) {
        this.helper = helper;
    }

    /**
     * The time stamp of the user's last fetch; "" before the first one.
     */
    public String getTime(String pubUserId) {
        Cursor cursor = helper.getReadableDatabase().query("message_time", new String[]{"timeStamp"},
                "pubUserId = ?", new String[]{pubUserId}, null, null, null);
        try {
            return cursor.moveToNext() && cursor.getString(0) != null ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }

    public void saveTime(String timeStamp, String pubUserId) {
        ContentValues values = new ContentValues();
        values.put("pubUserId", pubUserId);
        values.put("timeStamp", timeStamp);
        helper.getWritableDatabase().insertWithOnConflict("message_time", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Stores a fetched message as unread; a message stored before keeps its read state.
     */
    public void save(MessageBoxObj.MSGLISTBean obj, String pubUserId) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("ntcCatg", obj.getNtcCatg());
        values.put("createDate", obj.getCreateDate());
        values.put("data", gson.toJson(obj));
        String[] key = new String[]{obj.getNoticeId(), pubUserId};
        if (db.update("message_box", values, "noticeId = ? AND pubUserId = ?", key) == 0) {
            values.put("noticeId", obj.getNoticeId());
            values.put("pubUserId", pubUserId);
            values.put("redState", "true");
            db.insert("message_box", null, values);
        }
    }

    /**
     * Number of the user's messages in the given read state, as text.
     */
    public String getUnRedNum(String redState, String pubUserId) {
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT COUNT(*) FROM message_box WHERE redState = ? AND pubUserId = ?",
                new String[]{redState, pubUserId});
        try {
            cursor.moveToNext();
            return String.valueOf(cursor.getLong(0));
        } finally {
            cursor.close();
        }
    }

    /**
     * Per category, the number of the user's messages in the given read state: maps with
     * "ntcCatg" (String) and "count" (Long).
     */
    public List<Map<String, Object>> getUnRedNumByType(String redState, String pubUserId) {
        List<Map<String, Object>> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT ntcCatg, COUNT(*) FROM message_box WHERE redState = ? AND pubUserId = ? GROUP BY ntcCatg",
                new String[]{redState, pubUserId});
        try {
            while (cursor.moveToNext()) {
                Map<String, Object> map = new HashMap<>();
                map.put("ntcCatg", cursor.getString(0));
                map.put("count", cursor.getLong(1));
                list.add(map);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * All of the user's messages.
     */
    public List<MessageBoxObj.MSGLISTBean> getDate(String pubUserId) {
        return query("pubUserId = ?", new String[]{pubUserId}, null);
    }

    /**
     * Page pageNum (from 1) of pageSize messages of one category.
     */
    public List<MessageBoxObj.MSGLISTBean> getDateByType(String ntcCatg, int pageSize, int pageNum, String pubUserId) {
        return query("ntcCatg = ? AND pubUserId = ?", new String[]{ntcCatg, pubUserId},
                (pageNum - 1) * pageSize + "," + pageSize);
    }

    public void updateredState(String redState, String noticeId, String pubUserId) {
        ContentValues values = new ContentValues();
        values.put("redState", redState);
        helper.getWritableDatabase().update("message_box", values, "noticeId = ? AND pubUserId = ?",
                new String[]{noticeId, pubUserId});
    }

    public void deleteData(String noticeId, String pubUserId) {
        helper.getWritableDatabase().delete("message_box", "noticeId = ? AND pubUserId = ?",
                new String[]{noticeId, pubUserId});
    }

    /**
     * The matching messages, newest first, each with its stored read state in isunread.
     */
    private List<MessageBoxObj.MSGLISTBean> query(String selection, String[] args, String limit) {
        List<MessageBoxObj.MSGLISTBean> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query("message_box", new String[]{"data", "redState"},
                selection, args, null, null, "createDate DESC", limit);
        try {
            while (cursor.moveToNext()) {
                MessageBoxObj.MSGLISTBean bean = gson.fromJson(cursor.getString(0), MessageBoxObj.MSGLISTBean.class);
                bean.setIsunread(cursor.getString(1));
                list.add(bean);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
