/*
 * Request parameters that add nothing to AbstractRequestParams; unlike several siblings, its
 * constructor sets no API address.
 */
package com.velrono.android.module.flt.model;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;

public class UpdateUshopsParam extends AbstractRequestParams {

    public UpdateUshopsParam(Context context) {
        super(context);
    }
}
