/*
 * Request parameters built only by AbstractRequestParams. This class sets no API and adds no
 * fields.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

public class RenewParam extends AbstractRequestParams {

    public RenewParam(Context context) {
        super(context);
    }
}
