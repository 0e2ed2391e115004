/*
 * Request parameters that only point the base request at VelronoConfig.API_UPLOAD_ID, adding no
 * fields.
 */
package com.velrono.android.module.miitmdid;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;
import com.velrono.android.basicarc.util.VelronoConfig;

/**
 * 设备标识的上报.
 */
public class UploadIdParam extends AbstractRequestParams {

    public UploadIdParam(Context context) {
        super(context);
        setApi(VelronoConfig.API_UPLOAD_ID);
    }
}
