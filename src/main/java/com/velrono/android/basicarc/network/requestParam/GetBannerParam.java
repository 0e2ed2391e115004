package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

/**
 * Banner 请求, pos 为 banner 位置; 参数同活动请求.
 */
public class GetBannerParam extends GetActivityParam {

    public GetBannerParam(Context context, String pos) {
        super(context, pos);
    }
}
