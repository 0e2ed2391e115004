package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

public class GetMappingRuleParam extends AbstractRequestParams {
    /** The "ab" value of the last mapping-rule request. */
    public static String lastAbtest;

    public GetMappingRuleParam(Context context) {
        super(context);
    }
}
