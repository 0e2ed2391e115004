/*
 * A mixed-data request carrying magic as its parameter. setApi points it at the superfan layout
 * API after the base constructor has added magic.
 */
package com.velrono.android.module.superfan.limited.model.param;

import android.content.Context;

import com.velrono.android.basicarc.util.VelronoConfig;
import com.velrono.android.module.superfan.base.model.param.SFMixedDataParam;

/**
 * 超返入口布局的请求, magic 标明所取的布局.
 */
public class GetLayoutParam extends SFMixedDataParam {

    public GetLayoutParam(Context context, String magic) {
        super(context, magic);
        setApi(VelronoConfig.API_GET_SF_LAYOUT);
    }
}
