/*
 * Table access over one SQLiteOpenHelper per DAO instance. A subclass names its table and maps
 * objects to ContentValues and cursor rows back to objects. insert and queryAll use those
 * mappings. The helper creates the database at version 1 with the splash table.
 */
package com.velrono.android.basicarc.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velrono.android.basicarc.util.VelronoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 一张表的读写: 子类给出表名和对象与行之间的映射. 表在应用的数据库 velrono.db 里.
 */
public abstract class AbstractDao<T> {

    private final SQLiteOpenHelper mHelper;

    public AbstractDao(Context context) {
        mHelper = new DbHelper(context);
    }

    protected abstract String getTableName();

    public abstract ContentValues ObjectToContentValues(T object);

    public abstract T getObjectFromCursor(Cursor cursor);

    /** 存一个对象, 返回行号 (失败为 -1) */
    public long insert(T object) {
        // With a null nullColumnHack, inserting empty ContentValues fails in SQLite, and insert
        // then returns -1.
        return mHelper.getWritableDatabase().insert(getTableName(), null, ObjectToContentValues(object));
    }

    /** 读出表里的全部对象, 按存入的顺序 */
    public List<T> queryAll() {
        List<T> list = new ArrayList<>();
        Cursor cursor = mHelper.getReadableDatabase().query(getTableName(), null, null, null, null, null, null);
        // The cursor is closed in finally, so an exception from getObjectFromCursor does not leave
        // it open; an empty table gives an empty list.
        try {
            while (cursor.moveToNext()) {
                list.add(getObjectFromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * velrono.db 的表结构.
     */
    private static class DbHelper extends SQLiteOpenHelper {
        /**
         * Raising VERSION makes SQLiteOpenHelper call onUpgrade on an existing database instead of
         * onCreate.
         */
        private static final int VERSION = 1;

        DbHelper(Context context) {
            super(context, VelronoConfig.VELRONO_DB_NAME, null, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the database file does not exist yet. The splash table has no primary
            // key, so duplicate rows are kept.
            db.execSQL("CREATE TABLE splash (id TEXT, ad_url TEXT, bg_url TEXT, start_time TEXT, end_time TEXT,"
                    + " is_skip INTEGER, display_time INTEGER, video_display_time INTEGER, display_type INTEGER,"
                    + " wake_time INTEGER, ud TEXT, video TEXT, action_type TEXT, action_link TEXT, callbacks TEXT,"
                    + " bg_pos TEXT, fg_pos TEXT, force_show INTEGER, noPrefetch INTEGER, loadingType INTEGER,"
                    + " click_area TEXT, ad_tag TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
