/*
 * Holds one HTTP answer that the engine has read in full: status, headers, content type and body
 * bytes, all fixed at construction.
 */
package com.velrono.android.basicarc.network.http;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 一次 HTTP 应答: 状态码, 响应头 (键不区分大小写), Content-Type 和内容.
 */
public class ResponseWrapper {
    private final int mStatusCode;
    /**
     * Lookups ignore case only because the engine passes in a case-insensitive TreeMap; this class
     * keeps the map as given.
     */
    private final Map<String, String> mHeaders;
    private final String mContentType;
    private final byte[] mContentBytes;

    public ResponseWrapper(int statusCode, Map<String, String> headers, String contentType, byte[] contentBytes) {
        mStatusCode = statusCode;
        mHeaders = headers;
        mContentType = contentType;
        mContentBytes = contentBytes;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public byte[] getContentBytes() {
        return mContentBytes;
    }

    public String getContent() {
        // Builds a new String on each call; bytes that are not valid UTF-8 become replacement
        // characters.
        return new String(mContentBytes, StandardCharsets.UTF_8);
    }

    public Map<String, String> getHeader() {
        return mHeaders;
    }

    /**
     * Returns the same map as getHeader.
     */
    public Map<String, String> getHeadersAll() {
        return mHeaders;
    }

    public boolean isProtoBufferType() {
        // A substring test, so "application/x-protobuf" matches, and a null content type gives
        // false.
        return mContentType != null && mContentType.contains("protobuf");
    }

    /** 没有额外内容: 调用方改读 content. */
    public String getmExtra() {
        return null;
    }
}
