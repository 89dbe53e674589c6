package com.synelio.nbsmt.base.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.synelio.nbsmt.rent.entity.Station;

/**
 * The user's local cache of collected bike stations, one database per user.
 */
public class CacheHolder extends SQLiteOpenHelper {
    private static CacheHolder instance;
    private final String username;

    private CacheHolder(Context context, String username) {
        super(context.getApplicationContext(), "cache_" + username + ".db", null, 1);
        this.username = username;
    }

    /**
     * The cache of the given user; a new one opens when the user changed.
     */
    public static synchronized CacheHolder getInstance(Context context, String username) {
        if (instance == null || !instance.username.equals(username)) {
            if (instance != null) {
                instance.close();
            }
            instance = new CacheHolder(context, username);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table station (username text, stationCode text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Whether the user has the station in the cache.
     */
    public boolean whetherExsist(Station station, String username) {
        Cursor cursor = getReadableDatabase().rawQuery("select 1 from station where username = ? and stationCode = ?",
                new String[]{username, station.getStationCode()});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }
}
