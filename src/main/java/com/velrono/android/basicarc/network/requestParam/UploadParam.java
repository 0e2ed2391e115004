/*
 * Upload request parameters. url starts as VelronoConfig.API_UPLOAD and body holds the form. Both
 * fields are public and are set by the caller after construction.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;
import android.os.Bundle;

import com.velrono.android.basicarc.util.VelronoConfig;

public class UploadParam extends AbstractRequestParams {
    public String url = VelronoConfig.API_UPLOAD;
    /** The posted form. */
    public Bundle body;

    public UploadParam(Context context) {
        super(context);
    }
}
