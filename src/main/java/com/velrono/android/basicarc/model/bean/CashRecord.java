/*
 * Turns a JSON array into one empty record for each of its items.
 */
package com.velrono.android.basicarc.model.bean;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录; 调用方不读取字段.
 */
public class CashRecord {

    /** 每项须是对象 */
    public static List<CashRecord> extractFromJsonArray(JSONArray array) throws JSONException {
        List<CashRecord> list = new ArrayList<CashRecord>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // The object is read only as a type check: a non-object item throws JSONException, so
            // no list is returned at all.
            array.getJSONObject(i);
            list.add(new CashRecord());
        }
        return list;
    }
}
