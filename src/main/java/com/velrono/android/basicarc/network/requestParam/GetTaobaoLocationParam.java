package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

import java.util.Map;

public class GetTaobaoLocationParam extends AbstractRequestParams {

    private String mVersion;

    public GetTaobaoLocationParam(Context context) {
        super(context);
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    @Override
    protected Map<String, String> createGetRequestBundle() {
        Map<String, String> map = super.createGetRequestBundle();
        map.put("version", mVersion);
        return map;
    }
}
