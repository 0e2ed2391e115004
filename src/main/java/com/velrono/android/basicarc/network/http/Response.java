/*
 * Wraps the ResponseWrapper that the engine returns and presents its body as JSON, as a passport
 * message or as a byte stream.
 */
package com.velrono.android.basicarc.network.http;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * FLHttpClient 的应答.
 */
public class Response {
    private final ResponseWrapper mWrapper;

    Response(ResponseWrapper wrapper) {
        mWrapper = wrapper;
    }

    /** 文本为空时 null. */
    public static JSONObject asJSONObject(String text) throws JSONException {
        // Null or empty text gives null instead of throwing; any other non-JSON text still throws.
        return TextUtils.isEmpty(text) ? null : new JSONObject(text);
    }

    /** 不是 JSON 时抛出 JSONException, 由调用方处理. */
    public JSONObject asJSONObject() throws HttpException, JSONException {
        // The body is decoded as UTF-8 by ResponseWrapper before parsing.
        return new JSONObject(mWrapper.getContent());
    }

    /** 不是 JSON 时抛出 ResponseException(MSG_DATA_FORMAT_ERROR), 带 HTTP 状态码. */
    public VelronoMsg asPassportMsg() throws HttpException {
        try {
            return new VelronoMsg(asJSONObject());
        } catch (JSONException e) {
            // Keeps the parse error as the cause together with the HTTP status, so an HTML page
            // served with 200 reports 200.
            throw new ResponseException(HttpException.MSG_DATA_FORMAT_ERROR, e, mWrapper.getStatusCode());
        }
    }

    public InputStream asBufferStream() {
        // Each call returns a new stream over the same byte array.
        return new ByteArrayInputStream(mWrapper.getContentBytes());
    }
}
