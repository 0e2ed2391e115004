/*
 * Builds an empty update-info bean and ignores the JSON passed in.
 */
package com.velrono.android.basicarc.model.bean;

import org.json.JSONObject;

/**
 * 升级信息; 调用方不读取字段.
 */
public class NewUpdateInfoBean {

    public static NewUpdateInfoBean extractFromJSON(JSONObject json) {
        return new NewUpdateInfoBean();
    }
}
