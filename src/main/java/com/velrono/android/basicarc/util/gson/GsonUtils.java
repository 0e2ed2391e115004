/*
 * One shared Gson instance serves every call, and Gson may be used from several threads. The Type
 * overload handles generic targets such as a list of beans, which a Class cannot express.
 */
package com.velrono.android.basicarc.util.gson;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 的序列化与反序列化.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
