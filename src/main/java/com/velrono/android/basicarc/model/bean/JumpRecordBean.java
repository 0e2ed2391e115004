/*
 * Turns a JSON array into one empty record for each of its items.
 */
package com.velrono.android.basicarc.model.bean;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * 足迹; 调用方不读取字段.
 */
public class JumpRecordBean {

    /** 每项须是对象 */
    public static ArrayList<JumpRecordBean> extractFromJsonArray(JSONArray array) throws JSONException {
        ArrayList<JumpRecordBean> list = new ArrayList<JumpRecordBean>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // The object is read only as a type check: a non-object item throws JSONException, so
            // no list is returned at all.
            array.getJSONObject(i);
            list.add(new JumpRecordBean());
        }
        return list;
    }
}
