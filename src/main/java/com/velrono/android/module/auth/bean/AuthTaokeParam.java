/*
 * Request parameters that only set the API address VelronoConfig.API_AUTH_TAOKE on top of the base
 * request.
 */
package com.velrono.android.module.auth.bean;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;
import com.velrono.android.basicarc.util.VelronoConfig;

/**
 * 淘客授权的上报.
 */
public class AuthTaokeParam extends AbstractRequestParams {

    public AuthTaokeParam(Context context) {
        super(context);
        setApi(VelronoConfig.API_AUTH_TAOKE);
    }
}
