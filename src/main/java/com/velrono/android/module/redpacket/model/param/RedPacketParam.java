/*
 * Request parameters for the red-packet strategy. Only the context goes to the base class, and any
 * further parameters are added through addParam.
 */
package com.velrono.android.module.redpacket.model.param;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;

/**
 * 红包策略的请求 (参数由 addParam 加入).
 */
public class RedPacketParam extends AbstractRequestParams {

    public RedPacketParam(Context context) {
        super(context);
    }
}
