/*
 * Request parameters built only by the superclass. No API is set here.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

public class UserSyncParam extends AbstractRequestParams {

    public UserSyncParam(Context context) {
        super(context);
    }
}
