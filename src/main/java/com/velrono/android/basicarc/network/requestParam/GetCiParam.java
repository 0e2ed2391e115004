/*
 * No members of its own; filled through setApi and addParam.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

public class GetCiParam extends AbstractRequestParams {

    public GetCiParam(Context context) {
        super(context);
    }
}
