/*
 * Request parameters with nothing beyond AbstractRequestParams. No API is set in this class.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

public class SearchLayoutParam extends AbstractRequestParams {
    public SearchLayoutParam(Context context) {
        super(context);
    }
}
