/*
 * No members of its own; filled through setApi and addParam.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

public class DispatchParam extends AbstractRequestParams {
    public DispatchParam(Context context) {
        super(context);
    }
}
