/*
 * No members of its own; filled through setApi and addParam.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

public class FavParam extends AbstractRequestParams {

    public FavParam(Context context) {
        super(context);
    }
}
