/*
 * Only passes the context to AbstractRequestParams; it sets no API address and adds no fields
 * itself.
 */
package com.velrono.android.module.login.c.b;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;

/**
 * 发送短信验证码的请求 (参数由 addParam 加入).
 */
public class SMSVerifyCodeParam extends AbstractRequestParams {

    public SMSVerifyCodeParam(Context context) {
        super(context);
    }
}
