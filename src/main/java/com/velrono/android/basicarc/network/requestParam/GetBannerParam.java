package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

import java.util.Map;

/**
 * Banner 请求, pos 为 banner 位置.
 */
public class GetBannerParam extends AbstractRequestParams {

    private String mPos;

    public GetBannerParam(Context context, String pos) {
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
