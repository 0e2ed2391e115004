/*
 * Request parameters with no additions to AbstractRequestParams. No API is set in this class.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

public class RenewVerifycodeParam extends AbstractRequestParams {

    public RenewVerifycodeParam(Context context) {
        super(context);
    }
}
