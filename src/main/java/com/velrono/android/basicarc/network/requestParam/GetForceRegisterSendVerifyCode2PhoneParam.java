/*
 * Has no members of its own; callers fill it entirely through setApi and addParam calls.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

public class GetForceRegisterSendVerifyCode2PhoneParam extends AbstractRequestParams {

    public GetForceRegisterSendVerifyCode2PhoneParam(Context context) {
        super(context);
    }
}
