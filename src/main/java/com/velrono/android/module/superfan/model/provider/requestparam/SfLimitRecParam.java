/*
 * Request parameters that add nothing beyond what AbstractRequestParams builds from the context.
 */
package com.velrono.android.module.superfan.model.provider.requestparam;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;

public class SfLimitRecParam extends AbstractRequestParams {

    public SfLimitRecParam(Context context) {
        super(context);
    }
}
