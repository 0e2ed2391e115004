package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

/**
 * 只带公共参数 (及 addParam 加入的参数) 的 Java 服务端请求.
 */
public class SimpleJavaRequestParam extends AbstractJavaServerParams {
    public SimpleJavaRequestParam(Context context) {
        super(context);
    }
}
