/*
 * Request parameters that pass only the context to the base class and add nothing here.
 */
package com.velrono.android.module.warden.model;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;

public class ParseClipboardParam extends AbstractRequestParams {

    public ParseClipboardParam(Context context) {
        super(context);
    }
}
