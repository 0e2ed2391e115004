/*
 * Has no members of its own; callers fill it through setApi and addParam calls.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

public class GetForceRegisterPhoneLoginParam extends AbstractRequestParams {

    public GetForceRegisterPhoneLoginParam(Context context) {
        super(context);
    }
}
