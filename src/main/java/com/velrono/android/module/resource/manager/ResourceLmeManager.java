/*
 * Stores four preference strings per name (content, lm, etag and ab) and uses them in two steps.
 * buildResourcesRequestHeader runs before a request and decides whether to send the stored
 * validators. getResponseContent runs after the answer and either returns the stored content on
 * 304 or overwrites all four strings.
 */
package com.velrono.android.module.resource.manager;

import android.content.Context;
import android.text.TextUtils;

import com.velrono.android.basicarc.network.http.ResponseWrapper;
import com.velrono.android.basicarc.network.http.VelronoHttpEngine;
import com.velrono.android.basicarc.network.io.VelronoPerference;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 Last-Modified / ETag 缓存一类资源: 请求带上存下的值, 后台答 304 (未修改) 时用存下的内容,
 * 有新内容时存下内容和它的 Last-Modified, ETag 及所属的 AB 参数. 每个 name 一份 (存在偏好里).
 */
public class ResourceLmeManager {

    private final Context mContext;
    private final String mPrefix;

    public ResourceLmeManager(Context context, String name) {
        mContext = context;
        // For example, the name "quick_entry" gives keys such as lme_quick_entry_content and
        // lme_quick_entry_lm, while a null name gives lme__content.
        mPrefix = "lme_" + (name == null ? "" : name) + "_";
    }

    /** 存下的内容属于这个 AB 参数时, 请求头带上它的 Last-Modified 和 ETag */
    public Map<String, String> buildResourcesRequestHeader(String ab) {
        Map<String, String> headers = new HashMap<String, String>();
        // Validators go out only when the stored ab equals the current one (two nulls count as
        // equal) and stored content exists. Otherwise the map is empty and the server has nothing
        // to answer 304 against.
        if (TextUtils.equals(ab, get("ab")) && !TextUtils.isEmpty(getStoredContent())) {
            String lastModified = get("lm");
            String etag = get("etag");
            if (!TextUtils.isEmpty(lastModified)) {
                headers.put(VelronoHttpEngine.REQ_HEAD_LAST_MODIFY, lastModified);
            }
            if (!TextUtils.isEmpty(etag)) {
                headers.put(VelronoHttpEngine.REQ_HEAD_ETAG, etag);
            }
        }
        return headers;
    }

    /**
     * The key argument is ignored, and the call goes straight to getResponseContent.
     */
    public String getResourceResponseContent(ResponseWrapper wrapper, String key, String ab) {
        return getResponseContent(wrapper, ab);
    }

    /** 304 时给出存下的内容, 否则存下并给出新内容 */
    public String getResponseContent(ResponseWrapper wrapper, String ab) {
        // On 304 nothing is rewritten, and the stored content is returned as it is.
        if (wrapper.getStatusCode() == 304) {
            return getStoredContent();
        }
        String content = wrapper.getContent();
        Map<String, String> headers = wrapper.getHeader();
        // All four fields are rewritten together. A missing header stores null, and ab records the
        // value this response was fetched for.
        put("content", content);
        put("lm", headers == null ? null : headers.get(VelronoHttpEngine.RESP_HEAD_LAST_MODIFY));
        put("etag", headers == null ? null : headers.get(VelronoHttpEngine.RESP_HEAD_ETAG));
        put("ab", ab);
        return content;
    }

    public String getStoredContent() {
        return get("content");
    }

    private String get(String field) {
        // A missing key reads as null.
        return VelronoPerference.getString(mContext, mPrefix + field, null);
    }

    private void put(String field, String value) {
        VelronoPerference.saveString(mContext, mPrefix + field, value);
    }
}
