/*
 * Superfan search request parameters that add nothing beyond what the base class builds from the
 * context.
 */
package com.velrono.android.module.superfan.search.result.model.param;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;

public class SuperfanSearchParam extends AbstractRequestParams {
    public SuperfanSearchParam(Context context) {
        super(context);
    }
}
