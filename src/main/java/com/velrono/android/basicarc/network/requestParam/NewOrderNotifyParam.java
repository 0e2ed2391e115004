/*
 * Request parameters whose constructor fixes the API to VelronoConfig.API_NEW_ORDER_NOTIFY.
 * Everything else comes from AbstractRequestParams.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

import com.velrono.android.basicarc.util.VelronoConfig;

/**
 * 新订单通知的请求.
 */
public class NewOrderNotifyParam extends AbstractRequestParams {

    public NewOrderNotifyParam(Context context) {
        super(context);
        setApi(VelronoConfig.API_NEW_ORDER_NOTIFY);
    }
}
