/*
 * Request parameters for the superfan limited recommendation. The constructor only passes the
 * context to the base class.
 */
package com.velrono.android.module.superfan.limited.model.param;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;

/**
 * 超返限时推荐的请求 (参数由 addParam 加入).
 */
public class SFLimitedRecommendParam extends AbstractRequestParams {

    public SFLimitedRecommendParam(Context context) {
        super(context);
    }
}
