package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;
import android.os.Bundle;

public class UploadTaobaoOrderParam extends AbstractRequestParams {
    private final String mBody;

    public UploadTaobaoOrderParam(Context context, String body) {
        super(context);
        mBody = body;
    }

    @Override
    protected Bundle createPostRequestBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("body", mBody);
        return bundle;
    }
}
