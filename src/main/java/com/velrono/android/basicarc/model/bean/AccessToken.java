package com.velrono.android.basicarc.model.bean;

import org.json.JSONObject;

/** A WeChat access token answer; no field of it is read in this code. */
public class AccessToken {
    public static AccessToken extractFromJson(JSONObject json) {
        return new AccessToken();
    }
}
