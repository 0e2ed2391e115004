package com.velrono.android.module.resource.model.provider.requestparam;

import android.content.Context;
import android.text.TextUtils;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;

/**
 * 资源配置请求. key 选资源 ("common", "dynamic"; 空为默认), 也作为参数 "key" 发出.
 */
public class GetResourceParam extends AbstractRequestParams {

    /** 上次请求所用的 AB 参数 ("ab") */
    public static String lastAbtest;

    private String mKey;

    public GetResourceParam(Context context, String key) {
        super(context);
        mKey = key;
        if (!TextUtils.isEmpty(key)) {
            addParam("key", key);
        }
    }

    public String getKey() {
        return mKey;
    }
}
