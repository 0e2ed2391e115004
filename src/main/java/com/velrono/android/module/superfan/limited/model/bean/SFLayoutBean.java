/*
 * Holds nothing, because the constructor receives the layout JSON object and ignores it.
 */
package com.velrono.android.module.superfan.limited.model.bean;

import org.json.JSONObject;

/**
 * 超返入口布局 (原文另存为 magic 对应的入口缓存)。调用方不读取任何字段。
 */
public class SFLayoutBean {

    public SFLayoutBean(JSONObject json) {
    }
}
