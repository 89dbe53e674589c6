package com.synelio.nbsmt.nfc_recharge.db;

import android.content.Context;
import android.database.Cursor;

import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.WhiteCardInfo;

/**
 * Looks card types up in the white list of the card database (CardDbHelper's CardWhite table),
 * where the main and child types are stored in lower case.
 */
public class WhiteCardDao {
    private static final String[] COLUMNS = {"name", "code", "type", "orgNum", "mainType", "childType",
            "areaCode", "payTag", "queryTag", "startTag", "payTop", "partType"};
    private static WhiteCardDao instance;
    private final CardDbHelper dbHelper;

    private WhiteCardDao(Context context) {
        dbHelper = new CardDbHelper(context.getApplicationContext());
    }

    public static synchronized WhiteCardDao getInstance(Context context) {
        if (instance == null) {
            instance = new WhiteCardDao(context);
        }
        return instance;
    }

    /**
     * The white list entry of an e-cash card's main and child type, or null when the type is not
     * listed.
     */
    public WhiteCardInfo queryWhiteCardInfo(String mainType, String childType) {
        if (mainType == null || childType == null) {
            return null;
        }
        return query("mainType = ? and childType = ?", mainType.toLowerCase(), childType.toLowerCase());
    }

    /**
     * The white list entry of an e-wallet card, which is listed by main type, child type and card
     * kind (partType); null when it is not listed.
     */
    public WhiteCardInfo queryWhiteCardInfoByKaFen(String mainType, String childType, String kafenType) {
        if (mainType == null || childType == null || kafenType == null) {
            return null;
        }
        return query("mainType = ? and childType = ? and partType = ?", mainType.toLowerCase(),
                childType.toLowerCase(), kafenType);
    }

    private WhiteCardInfo query(String selection, String... args) {
        Cursor cursor = dbHelper.getReadableDatabase().query("CardWhite", COLUMNS, selection, args, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new WhiteCardInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7),
                    cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11));
        } finally {
            cursor.close();
        }
    }
}
