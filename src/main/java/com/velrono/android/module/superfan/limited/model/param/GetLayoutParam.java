package com.velrono.android.module.superfan.limited.model.param;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;
import com.velrono.android.basicarc.util.VelronoConfig;

import java.util.Map;

/**
 * 超返入口布局的请求, magic 标明所取的布局.
 */
public class GetLayoutParam extends AbstractRequestParams {

    private String mMagic;

    public GetLayoutParam(Context context, String magic) {
        super(context);
        setApi(VelronoConfig.API_GET_SF_LAYOUT);
        mMagic = magic;
    }

    public String getMagic() {
        return mMagic;
    }

    @Override
    protected Map<String, String> createGetRequestBundle() {
        Map<String, String> map = super.createGetRequestBundle();
        map.put("magic", mMagic);
        return map;
    }
}
