/*
 * Request parameters with nothing beyond AbstractRequestParams. No API is set in this class.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

public class UpdateDeviceParam extends AbstractRequestParams {

    public UpdateDeviceParam(Context context) {
        super(context);
    }
}
