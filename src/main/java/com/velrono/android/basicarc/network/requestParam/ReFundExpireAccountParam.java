/*
 * Request parameters that add nothing to AbstractRequestParams. No API is set in this class.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

public class ReFundExpireAccountParam extends AbstractRequestParams {
    public ReFundExpireAccountParam(Context context) {
        super(context);
    }
}
