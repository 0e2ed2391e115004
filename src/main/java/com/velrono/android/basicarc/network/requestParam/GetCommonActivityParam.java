/*
 * Builds ad-slot GET parameters from pos and an optional magic, both set through setters before
 * the bundle is requested.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

/**
 * 广告位 (活动) 请求: pos 为广告位, magic 可选.
 */
public class GetCommonActivityParam extends AbstractRequestParams {

    private String mPos;
    private String mMagic;

    public GetCommonActivityParam(Context context) {
        super(context);
    }

    public String getPos() {
        return mPos;
    }

    public void setPos(String pos) {
        mPos = pos;
    }

    public String getMagic() {
        return mMagic;
    }

    public void setMagic(String magic) {
        mMagic = magic;
    }

    @Override
    protected Map<String, String> createGetRequestBundle() {
        // This is the instance's own parameter map rather than a copy, so pos and magic are
        // written into it and stay there for later calls.
        Map<String, String> map = super.createGetRequestBundle();
        map.put("pos", mPos);
        // An empty or null magic is left out of the map, while pos is put even when null.
        if (!TextUtils.isEmpty(mMagic)) {
            map.put("magic", mMagic);
        }
        return map;
    }
}
