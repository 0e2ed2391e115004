/*
 * getUrl returns whatever setApi stored, so it stays null until setApi has been called.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

/**
 * 请求的地址由 setApi 给出.
 */
public class GetUnreadMsgParam extends AbstractRequestParams {

    public GetUnreadMsgParam(Context context) {
        super(context);
    }

    public String getUrl() {
        return getApi();
    }
}
