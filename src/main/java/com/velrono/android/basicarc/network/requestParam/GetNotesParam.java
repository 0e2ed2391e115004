/*
 * setVid stores vid as a GET parameter; calling it again replaces the earlier value in the map.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

/**
 * 商家返利说明, vid 为商家 id.
 */
public class GetNotesParam extends AbstractRequestParams {

    public GetNotesParam(Context context) {
        super(context);
    }

    public void setVid(String vid) {
        addParam("vid", vid);
    }
}
