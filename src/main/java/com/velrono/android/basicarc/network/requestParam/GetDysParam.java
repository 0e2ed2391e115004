/*
 * No members of its own; filled through setApi and addParam.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

public class GetDysParam extends AbstractRequestParams {
    public GetDysParam(Context context) {
        super(context);
    }
}
