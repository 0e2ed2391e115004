/*
 * One-tap login request parameters; the constructor only points the base request at
 * VelronoConfig.API_QUICK_LOGIN.
 */
package com.velrono.android.module.login.c.b;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;
import com.velrono.android.basicarc.util.VelronoConfig;

/**
 * 一键登录的请求.
 */
public class QuickLoginParam extends AbstractRequestParams {

    public QuickLoginParam(Context context) {
        super(context);
        setApi(VelronoConfig.API_QUICK_LOGIN);
    }
}
