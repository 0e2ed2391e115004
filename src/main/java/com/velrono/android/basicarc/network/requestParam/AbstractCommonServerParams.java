/*
 * Base for common-server request parameters; adds nothing to AbstractRequestParams beyond its
 * constructor.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

/**
 * 公共服务端的请求参数基类.
 */
public abstract class AbstractCommonServerParams extends AbstractRequestParams {
    public AbstractCommonServerParams(Context context) {
        super(context);
    }
}
