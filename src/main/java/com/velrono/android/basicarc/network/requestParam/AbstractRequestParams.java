/*
 * Holds one request's endpoint and parameters and turns them into the maps and body handed to the
 * HTTP layer. Subclasses add GET values through addParam or by overriding createGetRequestBundle,
 * and POST values by overriding createPostRequestBundle; the public getters call these hooks each
 * time they run.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;
import android.os.Bundle;

import com.velrono.android.basicarc.network.http.VelronoHttpEngine;
import com.velrono.android.basicarc.network.http.body.IRequestBody;
import com.velrono.android.basicarc.util.VelronoConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数的基类: 接口地址, GET 参数 (可带上每个请求都有的公共参数), POST 参数.
 * 公共参数: c_src (客户端来源) 和 c_v (版本).
 */
public abstract class AbstractRequestParams {
    private String mApi;
    /**
     * Insertion order is kept, so GET parameters come out in the order they were added; adding a
     * key again replaces its value.
     */
    private final Map<String, String> mParams = new LinkedHashMap<>();

    public AbstractRequestParams(Context context) {
    }

    public String getApi() {
        return mApi;
    }

    public void setApi(String api) {
        mApi = api;
    }

    public void addParam(String key, String value) {
        mParams.put(key, value);
    }

    protected Map<String, String> createGetRequestBundle() {
        return mParams;
    }

    protected Bundle createPostRequestBundle() {
        return null;
    }

    /**
     * Common values go in first, then putAll adds the request's own, so an own key such as c_v
     * replaces the common value but keeps its first position.
     */
    public Map<String, String> getNetRequestGetBundle() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("c_src", String.valueOf(VelronoConfig.FLAG_SRC_ANDROID));
        map.put("c_v", VelronoConfig.APP_VERSION_CODE);
        map.putAll(getNetRequestGetBundleWithNoCommon());
        return map;
    }

    public Map<String, String> getNetRequestGetBundleWithNoCommon() {
        Map<String, String> map = new LinkedHashMap<>();
        Map<String, String> own = createGetRequestBundle();
        if (own != null) {
            map.putAll(own);
        }
        return map;
    }

    public Bundle getNetRequestPostBundle() {
        return createPostRequestBundle();
    }

    /**
     * POST 参数作为表单 (application/x-www-form-urlencoded).
     */
    public IRequestBody getPostRequestBody() {
        // The form bytes are built once here, so POST values changed after this call do not reach
        // the returned body.
        final byte[] form = VelronoHttpEngine.form(getNetRequestPostBundle());
        return new IRequestBody() {
            @Override
            public String getContentType() {
                return "application/x-www-form-urlencoded";
            }

            @Override
            public byte[] getBytes() {
                return form;
            }
        };
    }
}
