/*
 * Takes the data as a JSONObject and keeps none of it.
 */
package com.velrono.android.basicarc.model.bean;

import org.json.JSONObject;

/**
 * 去购物规则（shopRule）应答的 data。调用方不读取任何字段，故不保存内容。
 */
public class GoshopInfoBean {

    public GoshopInfoBean(JSONObject json) {
    }
}
