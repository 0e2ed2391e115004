package com.velrono.android.module.login.c.b;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;

public class b extends AbstractRequestParams {

    public b(Context context) {
        super(context);
    }
}
