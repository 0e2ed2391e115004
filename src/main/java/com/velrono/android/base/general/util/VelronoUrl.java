/*
 * Wraps an android Uri parsed from the text; the add-or-replace methods rebuild the Uri, so getUrl
 * and build give the updated text.
 */
package com.velrono.android.base.general.util;

import android.net.Uri;

import java.util.Map;

/**
 * 一个 URL: 读取协议, 路径与参数, 添加或替换参数后再给出 URL 文本.
 */
public class VelronoUrl {

    private Uri mUri;

    public VelronoUrl(String url) {
        mUri = Uri.parse(url);
    }

    public String getProtocol() {
        return mUri.getScheme();
    }

    public String getPath() {
        return mUri.getPath();
    }

    public String getQueryParameter(String key) {
        return mUri.getQueryParameter(key);
    }

    /**
     * 已有同名参数时替换它 (新值放在最后).
     */
    public void addOrReplaceQuery(String key, String value) {
        // Rebuilds the query from nothing: every other parameter is copied back in order with all
        // its repeated values, then the key is appended once. For a=1&b=2&a=3 with key a and value
        // 9 the result is b=2&a=9.
        Uri.Builder builder = mUri.buildUpon().clearQuery();
        for (String name : mUri.getQueryParameterNames()) {
            if (!name.equals(key)) {
                for (String old : mUri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, old);
                }
            }
        }
        mUri = builder.appendQueryParameter(key, value).build();
    }

    public void addOrReplacequeries(Map<String, String> queries) {
        // Each entry goes through addOrReplaceQuery in turn, so the map's iteration order decides
        // the final order.
        for (Map.Entry<String, String> entry : queries.entrySet()) {
            addOrReplaceQuery(entry.getKey(), entry.getValue());
        }
    }

    public String getUrl() {
        return mUri.toString();
    }

    public String build() {
        return getUrl();
    }
}
