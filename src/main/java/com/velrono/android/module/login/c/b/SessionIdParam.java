package com.velrono.android.module.login.c.b;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;

/**
 * 取 session id 的请求 (参数由 addParam 加入).
 */
public class SessionIdParam extends AbstractRequestParams {

    public SessionIdParam(Context context) {
        super(context);
    }
}
