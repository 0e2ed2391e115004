/*
 * Parses the backend's envelope into status, info and data strings; callers test isSuccessful and
 * read data as text.
 */
package com.velrono.android.basicarc.model.bean;

import com.velrono.android.basicarc.network.http.FLException;
import com.velrono.android.basicarc.network.http.HttpException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 后台的通用应答 {"status": .., "info": .., "data": ..}; status 为 1 时成功.
 */
public class CommonResponseStruct2 {
    private String status;
    private String info;
    private String data;

    public CommonResponseStruct2(String json) throws HttpException {
        try {
            JSONObject object = new JSONObject(json);
            // optString gives an empty string for a missing status, so such an answer is not
            // successful.
            status = object.optString("status");
            info = object.optString("info");
            Object value = object.opt("data");
            // data is kept as text whatever its JSON type: an object or array becomes its JSON
            // text, a number its string form, and missing data or JSON null becomes null.
            data = (value == null || value == JSONObject.NULL) ? null : value.toString();
        } catch (JSONException | NullPointerException e) {
            throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
        }
    }

    /** api (请求的接口) 不参与解析. */
    public CommonResponseStruct2(String json, String api) throws HttpException {
        this(json);
    }

    public boolean isSuccessful() {
        return "1".equals(status);
    }

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public String getData() {
        return data;
    }
}
