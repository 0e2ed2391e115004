/*
 * Exposes its endpoint as the public url field, taken from VelronoConfig at construction and open
 * to change by callers; getApi stays null unless setApi is called.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

import com.velrono.android.basicarc.util.VelronoConfig;

public class MainPageVersionUploadParam extends AbstractRequestParams {
    public String url = VelronoConfig.API_MAIN_VERSION_UPLOAD;

    public MainPageVersionUploadParam(Context context) {
        super(context);
    }
}
