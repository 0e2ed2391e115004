package com.velrono.android.basicarc.model.bean;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** A visited product; no field of it is read in this code. */
public class ItemBean {
    public static List<ItemBean> extractFromJsonArray(JSONArray array, int type) {
        List<ItemBean> items = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            items.add(new ItemBean());
        }
        return items;
    }
}
