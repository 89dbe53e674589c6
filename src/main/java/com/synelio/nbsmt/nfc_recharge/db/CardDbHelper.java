package com.synelio.nbsmt.nfc_recharge.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.TimeZone;

/**
 * The card database: the white list of card types the app can read and top up (CardWhite), and
 * the one-row table Time, holding the day (getTime) the white list was last fetched.
 */
public class CardDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "card.db";
    private static final int DB_VERSION = 1;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public CardDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE CardWhite (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, code TEXT,"
                + " type TEXT, orgNum TEXT, mainType TEXT, childType TEXT, areaCode TEXT, payTag TEXT,"
                + " queryTag TEXT, startTag TEXT, payTop TEXT, partType TEXT)");
        db.execSQL("CREATE TABLE Time (Time INTEGER)");
        // The one row starts at day 0, so the first check finds the white list out of date.
        ContentValues values = new ContentValues();
        values.put("Time", 0);
        db.insert("Time", null, values);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Today as a day number (days since 1970-01-01, local time): the white list is fetched again
     * once the stored day is behind it.
     */
    public static int getTime() {
        long now = System.currentTimeMillis();
        return (int) ((now + TimeZone.getDefault().getOffset(now)) / DAY_MILLIS);
    }
}
