/*
 * Helpers for reading cursor columns by name, and for turning a null string into an empty one.
 */
package com.velrono.android.base.general.util;

import android.database.Cursor;

/**
 * 数据库读写的小工具.
 */
public class DatabaseUtil {

    public static String null2Blank(String value) {
        return value == null ? "" : value;
    }

    public static String getStringFromCursor(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException for an unknown column instead of
        // giving -1.
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    public static int getIntFromCursor(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }
}
