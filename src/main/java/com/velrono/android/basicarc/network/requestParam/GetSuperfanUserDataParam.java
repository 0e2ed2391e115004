/*
 * Adds key as a GET parameter and records the logged-in user's id once, at construction; when
 * VelronoApplication.userAuthdata is null the uid is an empty string, and a later login does not
 * change an instance already built.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

import com.velrono.android.application.VelronoApplication;

/**
 * 超返用户数据请求（key 如 "qcode"）；uid 为当前登录用户，未登录时为空串。
 */
public class GetSuperfanUserDataParam extends AbstractRequestParams {

    private String mKey;
    private String mUid;

    public GetSuperfanUserDataParam(Context context, String key) {
        super(context);
        mKey = key;
        addParam("key", key);
        mUid = VelronoApplication.userAuthdata == null ? "" : VelronoApplication.userAuthdata.id;
    }

    public String getKey() {
        return mKey;
    }

    public String getUid() {
        return mUid;
    }
}
