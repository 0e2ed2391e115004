/*
 * Request parameters with no additions to the superclass. No API is set here.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

public class ShortlinkParam extends AbstractRequestParams {

    public ShortlinkParam(Context context) {
        super(context);
    }
}
