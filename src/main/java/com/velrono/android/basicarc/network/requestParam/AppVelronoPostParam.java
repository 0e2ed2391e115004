/*
 * Carries a body string for a POST request; each createPostRequestBundle call builds a new Bundle
 * holding it under the key body.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;
import android.os.Bundle;

/**
 * 锁屏数据上报：整段 body 原样作为 POST 内容发出（VelronoApi 读取 "body"）。
 */
public class AppVelronoPostParam extends AbstractRequestParams {

    private String mBody;

    public AppVelronoPostParam(Context context, String body) {
        super(context);
        mBody = body;
    }

    @Override
    protected Bundle createPostRequestBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("body", mBody);
        return bundle;
    }
}
