/*
 * Request parameters whose constructor fixes the API to VelronoConfig.API_REQUEST_NEXT_POPUP.
 * Everything else is inherited from AbstractRequestParams.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

import com.velrono.android.basicarc.util.VelronoConfig;

/**
 * 请求下一个弹窗.
 */
public class RequestNextPopupParam extends AbstractRequestParams {

    public RequestNextPopupParam(Context context) {
        super(context);
        setApi(VelronoConfig.API_REQUEST_NEXT_POPUP);
    }
}
