package com.velrono.android.basicarc.model.bean;

import org.json.JSONObject;

/** A WeChat user-info answer; no field of it is read in this code. */
public class WxUserBean {
    public static WxUserBean extractFromJson(JSONObject json) {
        return new WxUserBean();
    }
}
