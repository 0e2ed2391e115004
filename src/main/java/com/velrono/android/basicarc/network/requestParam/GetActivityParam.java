package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

import java.util.Map;

/**
 * 活动配置请求，pos 为活动位置。
 */
public class GetActivityParam extends AbstractRequestParams {

    private String mPos;

    public GetActivityParam(Context context, String pos) {
        super(context);
        mPos = pos;
    }

    public String getPos() {
        return mPos;
    }

    @Override
    protected Map<String, String> createGetRequestBundle() {
        Map<String, String> map = super.createGetRequestBundle();
        map.put("pos", mPos);
        return map;
    }
}
