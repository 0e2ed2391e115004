/*
 * Keeps magic for getMagic and passes it to addParam as "magic". Unlike GetResourceParam, it does
 * this even when magic is null or empty.
 */
package com.velrono.android.module.superfan.base.model.param;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;

/**
 * 超返混合数据的请求, magic 标明所取的页面.
 */
public class SFMixedDataParam extends AbstractRequestParams {

    private String mMagic;

    public SFMixedDataParam(Context context, String magic) {
        super(context);
        mMagic = magic;
        addParam("magic", magic);
    }

    public String getMagic() {
        return mMagic;
    }
}
