/*
 * Request parameters with nothing beyond what AbstractRequestParams sets up. No API is set here.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

public class PromotionParam extends AbstractRequestParams {
    public PromotionParam(Context context) {
        super(context);
    }
}
