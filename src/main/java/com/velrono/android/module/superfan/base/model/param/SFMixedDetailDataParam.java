/*
 * Sends the same magic parameter as SFMixedDataParam and adds nothing beyond a distinct type.
 */
package com.velrono.android.module.superfan.base.model.param;

import android.content.Context;

/**
 * 超返混合数据详情的请求, magic 标明所取的页面.
 */
public class SFMixedDetailDataParam extends SFMixedDataParam {

    public SFMixedDetailDataParam(Context context, String magic) {
        super(context, magic);
    }
}
