package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

/** body 原样作为 POST 内容发出, 同 AppVelronoPostParam. */
public class UploadTaobaoOrderParam extends AppVelronoPostParam {
    public UploadTaobaoOrderParam(Context context, String body) {
        super(context, body);
    }
}
