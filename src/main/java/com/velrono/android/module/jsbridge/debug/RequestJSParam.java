/*
 * Request parameters that only point the base request at VelronoConfig.API_GET_DEBUG_JS.
 */
package com.velrono.android.module.jsbridge.debug;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;
import com.velrono.android.basicarc.util.VelronoConfig;

/**
 * 取调试用的 JS.
 */
public class RequestJSParam extends AbstractRequestParams {

    public RequestJSParam(Context context) {
        super(context);
        setApi(VelronoConfig.API_GET_DEBUG_JS);
    }
}
