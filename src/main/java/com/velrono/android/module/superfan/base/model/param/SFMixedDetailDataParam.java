package com.velrono.android.module.superfan.base.model.param;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;

import java.util.Map;

/**
 * 超返混合数据详情的请求, magic 标明所取的页面.
 */
public class SFMixedDetailDataParam extends AbstractRequestParams {

    private String mMagic;

    public SFMixedDetailDataParam(Context context, String magic) {
        super(context);
        mMagic = magic;
    }

    public String getMagic() {
        return mMagic;
    }

    @Override
    protected Map<String, String> createGetRequestBundle() {
        Map<String, String> map = super.createGetRequestBundle();
        map.put("magic", mMagic);
        return map;
    }
}
