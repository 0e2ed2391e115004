/*
 * The factory ignores the JSON object it gets and returns a new empty bean on each call.
 */
package com.velrono.android.basicarc.model.bean;

import org.json.JSONObject;

/**
 * 提现次数; 调用方不读取字段.
 */
public class VelronoTotalCountBean {

    public static VelronoTotalCountBean extractFromJsonRecord(JSONObject json) {
        return new VelronoTotalCountBean();
    }
}
