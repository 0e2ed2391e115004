/*
 * Web-mirror task request. setApi runs after the base constructor and sets the web-mirror API
 * path, and no parameters are added here.
 */
package com.velrono.android.module.webmirror.task.param;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;
import com.velrono.android.basicarc.util.VelronoConfig;

/**
 * 网页镜像任务的请求.
 */
public class WebMirrorParam extends AbstractRequestParams {

    public WebMirrorParam(Context context) {
        super(context);
        setApi(VelronoConfig.API_WEB_MIRROR_UD);
    }
}
