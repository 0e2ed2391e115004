/*
 * Request parameters that add nothing to AbstractRequestParams. No API is set here.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

public class SendAccessLogParam extends AbstractRequestParams {

    public SendAccessLogParam(Context context) {
        super(context);
    }
}
