package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

import java.util.Map;

/**
 * 商家返利说明, vid 为商家 id.
 */
public class GetNotesParam extends AbstractRequestParams {

    private String mVid;

    public GetNotesParam(Context context) {
        super(context);
    }

    public void setVid(String vid) {
        mVid = vid;
    }

    @Override
    protected Map<String, String> createGetRequestBundle() {
        Map<String, String> map = super.createGetRequestBundle();
        map.put("vid", mVid);
        return map;
    }
}
