/*
 * Adds nothing to the base class; API and values come from setApi and addParam.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

/**
 * 捕获弹窗配置的请求 (参数由 addParam 加入).
 */
public class CaptureInfoParam extends AbstractRequestParams {

    public CaptureInfoParam(Context context) {
        super(context);
    }
}
