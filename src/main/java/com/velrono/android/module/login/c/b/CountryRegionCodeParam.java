/*
 * Request parameters with no API address and no fields of their own beyond AbstractRequestParams.
 */
package com.velrono.android.module.login.c.b;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;

public class CountryRegionCodeParam extends AbstractRequestParams {

    public CountryRegionCodeParam(Context context) {
        super(context);
    }
}
