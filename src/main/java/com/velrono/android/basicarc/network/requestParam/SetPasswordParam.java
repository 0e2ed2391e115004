/*
 * Request parameters built only by AbstractRequestParams. This class sets no API and adds no
 * fields.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

public class SetPasswordParam extends AbstractRequestParams {

    public SetPasswordParam(Context context) {
        super(context);
    }
}
