package com.synelio.nbsmt.base.utils.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database and its table operators: the home page's columns, the recommended
 * columns, the city and community column trees, the service search history and the message box.
 * MainApplication creates it (init) when the app starts.
 */
public class AppDataManager extends SQLiteOpenHelper {

    private static final String DB_NAME = "app_data.db";
    private static final int DB_VERSION = 1;

    private static AppDataManager instance;

    private final HomeColumnOperator homeColumnOperator = new HomeColumnOperator(this, "home_column");
    private final CmdColumnOperator cmdColumnOperator = new CmdColumnOperator(this, "cmd_column");
    private final ColumnOperator cityColumnOperator = new ColumnOperator(this, "city_column");
    private final CmtyColumnOperator cmtyColumnOperator = new CmtyColumnOperator(this, "cmty_column");
    private final ConvenienceHistoryOperator convenienceHistoryOperator = new ConvenienceHistoryOperator(this);
    private final MessageBoxDao messageBoxOperator = new MessageBoxDao(this);

    private AppDataManager(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Opens the database of the given application; getInstance returns it from then on.
     */
    public static void init(Context context) {
        instance = new AppDataManager(context.getApplicationContext());
    }

    public static AppDataManager getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column rows keep the whole ColumnDto as JSON, keyed by folder id and parent id.
        for (String table : new String[]{"home_column", "cmd_column", "city_column", "city_column_parent",
                "cmty_column", "cmty_column_parent"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, folderId TEXT,"
                    + " parentId TEXT, data TEXT)");
        }
        db.execSQL("CREATE TABLE convenience_history (_id INTEGER PRIMARY KEY AUTOINCREMENT, keyword TEXT UNIQUE)");
        db.execSQL("CREATE TABLE message_box (_id INTEGER PRIMARY KEY AUTOINCREMENT, noticeId TEXT, pubUserId TEXT,"
                + " ntcCatg TEXT, createDate TEXT, redState TEXT, data TEXT)");
        db.execSQL("CREATE TABLE message_time (pubUserId TEXT PRIMARY KEY, timeStamp TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public HomeColumnOperator getHomeColumnOperator() {
        return homeColumnOperator;
    }

    public CmdColumnOperator getCmdColumnOperator() {
        return cmdColumnOperator;
    }

    public ColumnOperator getCityColumnOperator() {
        return cityColumnOperator;
    }

    public CmtyColumnOperator getCmtyColumnOperator() {
        return cmtyColumnOperator;
    }

    public ConvenienceHistoryOperator getConvenienceHistoryOperator() {
        return convenienceHistoryOperator;
    }

    public MessageBoxDao getMessageBoxOperator() {
        return messageBoxOperator;
    }
}
