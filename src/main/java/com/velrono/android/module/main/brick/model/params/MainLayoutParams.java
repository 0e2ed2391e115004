/*
 * Points the base request at API_GET_MAIN_LAYOUT; lastAbtest is static, so one value is shared
 * across all instances and survives between requests.
 */
package com.velrono.android.module.main.brick.model.params;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;
import com.velrono.android.basicarc.util.VelronoConfig;

/**
 * 首页布局的请求.
 */
public class MainLayoutParams extends AbstractRequestParams {

    // 上次请求布局时用的 AB 值, 下次请求时带上它对应的资源信息
    public static String lastAbtest;

    public MainLayoutParams(Context context) {
        super(context);
        setApi(VelronoConfig.API_GET_MAIN_LAYOUT);
    }
}
