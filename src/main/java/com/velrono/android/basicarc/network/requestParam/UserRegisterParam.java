/*
 * Request parameters that add nothing to AbstractRequestParams. No API is set in this class.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

public class UserRegisterParam extends AbstractRequestParams {

    public UserRegisterParam(Context context) {
        super(context);
    }
}
