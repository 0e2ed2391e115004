/*
 * Request parameters that only point the base request at
 * VelronoConfig.API_MAIN_SEARCH_PROMOTION_SUG, adding no fields.
 */
package com.velrono.android.module.mainsearch.input.bean;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;
import com.velrono.android.basicarc.util.VelronoConfig;

public class GetSearchPromotionParam extends AbstractRequestParams {
    public GetSearchPromotionParam(Context context) {
        super(context);
        setApi(VelronoConfig.API_MAIN_SEARCH_PROMOTION_SUG);
    }
}
