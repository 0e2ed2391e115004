/*
 * Concrete common-server parameters with no members of their own; callers add values through
 * addParam.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

/**
 * 通用请求参数: 参数由 addParam 加入.
 */
public class CommonRequestServerParams extends AbstractCommonServerParams {
    public CommonRequestServerParams(Context context) {
        super(context);
    }
}
