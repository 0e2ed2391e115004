package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

/**
 * Request parameters that add nothing to AbstractRequestParams. No API is set in this class.
 */
public class SuperfanClockParam extends AbstractRequestParams {
    public SuperfanClockParam(Context context) {
        super(context);
    }
}
