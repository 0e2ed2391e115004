/*
 * Request parameters with no API address and no fields of their own beyond AbstractRequestParams.
 */
package com.velrono.android.module.mall.model;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;

public class MallSearchParam extends AbstractRequestParams {
    public MallSearchParam(Context context) {
        super(context);
    }
}
