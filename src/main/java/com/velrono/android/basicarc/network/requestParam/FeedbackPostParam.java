/*
 * Has no members of its own; callers fill it through setApi and addParam.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

public class FeedbackPostParam extends AbstractRequestParams {
    public FeedbackPostParam(Context context) {
        super(context);
    }
}
