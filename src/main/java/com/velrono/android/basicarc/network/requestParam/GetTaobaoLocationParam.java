/*
 * setVersion adds version as a GET parameter; a second call replaces the first value in the map.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

public class GetTaobaoLocationParam extends AbstractRequestParams {

    public GetTaobaoLocationParam(Context context) {
        super(context);
    }

    public void setVersion(String version) {
        addParam("version", version);
    }
}
