/*
 * Maps the data of a favourite answer onto this type with GsonUtils.fromJson; the bean declares no
 * fields.
 */
package com.velrono.android.basicarc.model.bean;

import com.velrono.android.basicarc.util.gson.GsonUtils;

/**
 * 收藏操作应答的 data。调用方不读取任何字段。
 */
public class SuperFavResultBean {

    public static SuperFavResultBean streamParse(String json) {
        return GsonUtils.fromJson(json, SuperFavResultBean.class);
    }
}
