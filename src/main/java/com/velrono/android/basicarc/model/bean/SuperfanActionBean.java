/*
 * The constructor takes a parsed JSON object and keeps none of it.
 */
package com.velrono.android.basicarc.model.bean;

import org.json.JSONObject;

/**
 * 点击后的动作; 调用方不读取字段.
 */
public class SuperfanActionBean {

    public SuperfanActionBean(JSONObject json) {
    }
}
