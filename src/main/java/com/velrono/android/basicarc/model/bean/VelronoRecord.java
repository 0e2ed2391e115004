/*
 * Turns a JSON array into a list of rebate records, one record per element.
 */
package com.velrono.android.basicarc.model.bean;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 返利记录; 调用方不读取字段.
 */
public class VelronoRecord extends Record {

    /** 每项须是对象 */
    public static List<Record> extractFromJsonArray(JSONArray array, int type) throws JSONException {
        List<Record> list = new ArrayList<Record>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // The result is discarded; the call only makes a non-object element throw
            // JSONException, so the caller then gets no list at all, not a partial one.
            array.getJSONObject(i);
            list.add(new VelronoRecord());
        }
        return list;
    }
}
