/*
 * Request parameters for biometric authentication: the base parameters for the context, with the
 * API set to VelronoConfig.API_BIOMETRY_AUTH.
 */
package com.velrono.android.basicarc.biometryauth.model;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;
import com.velrono.android.basicarc.util.VelronoConfig;

/**
 * 生物识别认证的请求.
 */
public class BiometryAuthParam extends AbstractRequestParams {

    public BiometryAuthParam(Context context) {
        super(context);
        setApi(VelronoConfig.API_BIOMETRY_AUTH);
    }
}
