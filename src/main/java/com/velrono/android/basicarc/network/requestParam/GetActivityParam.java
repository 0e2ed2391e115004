/*
 * Stores pos and, in the constructor, also adds it as the GET parameter pos, so no further call is
 * needed to send it.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

/**
 * 活动配置请求，pos 为活动位置。
 */
public class GetActivityParam extends AbstractRequestParams {

    private String mPos;

    public GetActivityParam(Context context, String pos) {
        super(context);
        mPos = pos;
        addParam("pos", pos);
    }

    public String getPos() {
        return mPos;
    }
}
