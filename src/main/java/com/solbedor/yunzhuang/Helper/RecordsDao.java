package com.solbedor.yunzhuang.Helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbedor.yunzhuang.model.events.ChargeStationListRefreshEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Local history of the cities picked on the city screen, with their coordinates.
 */
public class RecordsDao {

    private final HistoryDbHelper helper;

    public RecordsDao(Context context) {
        helper = HistoryDbHelper.get(context);
    }

    /**
     * Saves the city as the newest record; an older record of the same city is removed first.
     */
    public void saveRecord(String cityName, String latitude, String longitude) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(HistoryDbHelper.TABLE_CITY_RECORDS, "city_name = ?", new String[]{cityName});
            db.execSQL("INSERT INTO " + HistoryDbHelper.TABLE_CITY_RECORDS + " (city_name, latitude, longitude) VALUES (?, ?, ?)",
                    new Object[]{cityName, latitude, longitude});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * All records, oldest first, so the newest is the last element.
     */
    public List<ChargeStationListRefreshEvent> getRecords() {
        List<ChargeStationListRefreshEvent> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(HistoryDbHelper.TABLE_CITY_RECORDS,
                new String[]{"city_name", "latitude", "longitude"}, null, null, null, null, "_id ASC");
        try {
            while (cursor.moveToNext()) {
                ChargeStationListRefreshEvent record = new ChargeStationListRefreshEvent();
                record.cityName = cursor.getString(0);
                record.latitude = cursor.getString(1);
                record.longitude = cursor.getString(2);
                list.add(record);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
