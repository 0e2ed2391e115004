/*
 * Request parameters whose constructor fixes the API to VelronoConfig.API_REPORT_POPUP. All other
 * parameters come from the superclass.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

import com.velrono.android.basicarc.util.VelronoConfig;

/**
 * 弹窗展示的上报.
 */
public class ReportPopupParam extends AbstractRequestParams {

    public ReportPopupParam(Context context) {
        super(context);
        setApi(VelronoConfig.API_REPORT_POPUP);
    }
}
