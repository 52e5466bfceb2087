package com.solbedor.yunzhuang.Helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solbedor.yunzhuang.Helper.bean.ShopSquare;

import java.util.ArrayList;
import java.util.List;

/**
 * The local history database shared by the search DAOs: one table per history, each row a keyword
 * and its search type, with an autoincrement id giving the order of saving.
 */
class HistoryDbHelper extends SQLiteOpenHelper {

    static final String TABLE_HOME_SEARCH = "home_search";
    static final String TABLE_GOODS_SEARCH = "goods_search";
    static final String TABLE_SHOP_SQUARE = "shop_square";
    static final String TABLE_CITY_RECORDS = "city_records";

    private static final String DB_NAME = "search_history.db";
    private static final int DB_VERSION = 1;

    private static HistoryDbHelper sInstance;
    private final Context appContext;

    static synchronized HistoryDbHelper get(Context context) {
        if (sInstance == null || sInstance.appContext != context.getApplicationContext()) {
            sInstance = new HistoryDbHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    private HistoryDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        appContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : new String[]{TABLE_HOME_SEARCH, TABLE_GOODS_SEARCH, TABLE_SHOP_SQUARE}) {
            db.execSQL("CREATE TABLE " + table
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, search_type TEXT)");
        }
        db.execSQL("CREATE TABLE " + TABLE_CITY_RECORDS
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, city_name TEXT NOT NULL, latitude TEXT, longitude TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Saves the keyword as the newest entry of the table; an older entry with the same keyword is
     * removed first, so each keyword appears once.
     */
    void saveKeyword(String table, String name, String searchType) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(table, "name = ?", new String[]{name});
            db.execSQL("INSERT INTO " + table + " (name, search_type) VALUES (?, ?)", new Object[]{name, searchType});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * All keywords of the table, newest first.
     */
    List<ShopSquare> readKeywords(String table) {
        List<ShopSquare> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(table, new String[]{"name", "search_type"},
                null, null, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                list.add(new ShopSquare(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    void clear(String table) {
        getWritableDatabase().delete(table, null, null);
    }
}
