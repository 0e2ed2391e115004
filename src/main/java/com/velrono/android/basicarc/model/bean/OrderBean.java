/*
 * Turns a JSON array into one empty order for each of its items.
 */
package com.velrono.android.basicarc.model.bean;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单; 调用方不读取字段.
 */
public class OrderBean {

    /** 每项须是对象 */
    public static List<OrderBean> extractFromJsonArray(JSONArray array) throws JSONException {
        List<OrderBean> list = new ArrayList<OrderBean>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // The object is read only as a type check: a non-object item throws JSONException, so
            // no list is returned at all.
            array.getJSONObject(i);
            list.add(new OrderBean());
        }
        return list;
    }
}
