/*
 * Request parameters for superfan search association words. The constructor only passes the
 * context to the base class.
 */
package com.velrono.android.module.superfan.search.input.model.param;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;

/**
 * 超返搜索联想词的请求 (参数由 addParam 加入).
 */
public class SFSearchAssociationParam extends AbstractRequestParams {

    public SFSearchAssociationParam(Context context) {
        super(context);
    }
}
