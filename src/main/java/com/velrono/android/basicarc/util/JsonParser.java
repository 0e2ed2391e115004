/*
 * Thin wrappers over org.json's opt methods. getIntSafe also coerces a numeric string such as "12"
 * to 12, while "abc" gives 0.
 */
package com.velrono.android.basicarc.util;

import org.json.JSONObject;

/**
 * 读 JSON 字段, 缺少或类型不符时给默认值 (0, "") 而不抛异常.
 */
public class JsonParser {
    public static int getIntSafe(JSONObject object, String key) {
        return object.optInt(key);
    }

    public static String getStringSafe(JSONObject object, String key) {
        return object.optString(key);
    }
}
