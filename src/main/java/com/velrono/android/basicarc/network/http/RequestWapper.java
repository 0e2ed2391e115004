/*
 * Describes a GET request built only through Builder; the fields are package-private so
 * VelronoHttpEngine reads them directly when it sends.
 */
package com.velrono.android.basicarc.network.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一个 GET 请求: 地址, 请求头和参数.
 */
public class RequestWapper {
    final String mUrl;
    final Map<String, String> mHeaders;
    final Map<String, String> mParams;

    private RequestWapper(Builder builder) {
        mUrl = builder.mUrl;
        // The maps are shared with the builder, not copied, so changing the caller's params map
        // after build changes this request.
        mHeaders = builder.mHeaders;
        mParams = builder.mParams;
    }

    public static class Builder {
        private final String mUrl;
        /**
         * A LinkedHashMap keeps headers in insertion order; adding the same name again replaces
         * its value.
         */
        private final Map<String, String> mHeaders = new LinkedHashMap<>();
        /**
         * Stays null when setParamsMap is not called, and the engine then adds no query string.
         */
        private Map<String, String> mParams;

        public Builder(String url) {
            mUrl = url;
        }

        public Builder addHeader(String name, String value) {
            mHeaders.put(name, value);
            return this;
        }

        public Builder setParamsMap(Map<String, String> params) {
            mParams = params;
            return this;
        }

        public RequestWapper build() {
            return new RequestWapper(this);
        }
    }
}
