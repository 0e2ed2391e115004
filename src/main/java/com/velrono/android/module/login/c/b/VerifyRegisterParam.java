/*
 * Only passes the context to AbstractRequestParams; it sets no API address and adds no fields
 * itself.
 */
package com.velrono.android.module.login.c.b;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;

/**
 * 手机号注册的校验请求 (参数由 addParam 加入).
 */
public class VerifyRegisterParam extends AbstractRequestParams {

    public VerifyRegisterParam(Context context) {
        super(context);
    }
}
