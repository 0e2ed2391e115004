/*
 * Sets no address itself; getUrl returns whatever getApi holds, so it reflects the last setApi
 * call, if any.
 */
package com.velrono.android.module.mainsearch.result.bean;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;

/**
 * 主搜索请求, 地址由 setApi 给出.
 */
public class MainSearchParam extends AbstractRequestParams {

    public MainSearchParam(Context context) {
        super(context);
    }

    public String getUrl() {
        return getApi();
    }
}
