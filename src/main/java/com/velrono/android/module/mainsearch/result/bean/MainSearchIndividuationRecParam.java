/*
 * Request parameters that only point the base request at
 * VelronoConfig.API_GET_MAIN_SEARCH_ITEM_RECOMMEND, adding no fields of their own.
 */
package com.velrono.android.module.mainsearch.result.bean;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;
import com.velrono.android.basicarc.util.VelronoConfig;

public class MainSearchIndividuationRecParam extends AbstractRequestParams {
    public MainSearchIndividuationRecParam(Context context) {
        super(context);
        setApi(VelronoConfig.API_GET_MAIN_SEARCH_ITEM_RECOMMEND);
    }
}
