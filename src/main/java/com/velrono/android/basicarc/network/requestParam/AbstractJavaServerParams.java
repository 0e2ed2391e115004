/*
 * Base for Java-server request parameters; adds nothing to AbstractRequestParams beyond its
 * constructor.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

/**
 * Java 服务端的请求参数基类.
 */
public abstract class AbstractJavaServerParams extends AbstractRequestParams {
    public AbstractJavaServerParams(Context context) {
        super(context);
    }
}
