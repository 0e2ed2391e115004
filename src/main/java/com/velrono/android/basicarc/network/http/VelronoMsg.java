package com.velrono.android.basicarc.network.http;

import org.json.JSONObject;

/**
 * 通行证接口的应答 {"status": .., "info": .., "data": ..}: statuscode 是 status, msg 是 info,
 * content 是 data (对象时), data 是 data 的文本; 失败 (status 不为 1) 时 errorData 也是 data 的文本.
 */
public class VelronoMsg {
    public int statuscode;
    public String msg;
    public JSONObject content;
    public String data;
    public String errorData;

    public VelronoMsg(JSONObject object) {
        statuscode = object.optInt("status");
        msg = object.optString("info");
        content = object.optJSONObject("data");
        Object value = object.opt("data");
        data = (value == null || value == JSONObject.NULL) ? null : value.toString();
        if (statuscode != 1) {
            errorData = data;
        }
    }

    /**
     * @param type 应答的版本 (2, 3); 各版本的字段相同
     */
    public VelronoMsg(JSONObject object, int type) {
        this(object);
    }
}
