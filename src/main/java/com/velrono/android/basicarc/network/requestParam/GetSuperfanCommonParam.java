/*
 * Java-server parameters with no members of their own; filled through addParam.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

public class GetSuperfanCommonParam extends AbstractJavaServerParams {
    public GetSuperfanCommonParam(Context context) {
        super(context);
    }
}
