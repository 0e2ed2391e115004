/*
 * getUrl does not read setApi and returns the fixed endpoint from VelronoConfig, so it gives the
 * same URL for each instance.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

import com.velrono.android.basicarc.util.VelronoConfig;

public class GetSuperfanBrandsParam extends AbstractRequestParams {
    public GetSuperfanBrandsParam(Context context) {
        super(context);
    }

    public String getUrl() {
        return VelronoConfig.API_NEW_SUPERFAN_BRANDS;
    }
}
