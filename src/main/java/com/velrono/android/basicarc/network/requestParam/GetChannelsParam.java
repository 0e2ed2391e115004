package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

public class GetChannelsParam extends AbstractRequestParams {
    /** The "ab" value of the last entry request; the next request's resource header is built from it. */
    public static String lastAbtest;

    public GetChannelsParam(Context context) {
        super(context);
    }
}
