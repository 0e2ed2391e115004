package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;
import android.os.Bundle;

public class UploadSuperCartParam extends AbstractRequestParams {
    private final String mBody;

    public UploadSuperCartParam(Context context, String body) {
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
