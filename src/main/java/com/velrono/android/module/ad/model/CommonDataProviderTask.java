/*
 * Base for data provider tasks that pass their outcome to a DataProviderCallback. onSuccess hands
 * the result to onDataSuccess, and onAnyError hands the code and message to onDataError. The class
 * stays abstract, so subclasses supply whatever BaseDataProviderTask leaves open.
 */
package com.velrono.android.module.ad.model;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;
import com.velrono.android.module.model.BaseDataProviderTask;
import com.velrono.android.module.model.DataProviderCallback;

/**
 * 把后台的结果或错误交给 DataProviderCallback.
 */
public abstract class CommonDataProviderTask<T> extends BaseDataProviderTask<T> {

    private final DataProviderCallback<T> mCallback;

    public CommonDataProviderTask(Context context, AbstractRequestParams params, DataProviderCallback<T> callback) {
        super(context, params);
        mCallback = callback;
    }

    @Override
    protected void onSuccess(T result) {
        // A null callback is allowed; results and errors are then dropped.
        if (mCallback != null) {
            mCallback.onDataSuccess(result);
        }
    }

    @Override
    protected void onAnyError(int code, String msg) {
        if (mCallback != null) {
            mCallback.onDataError(code, msg);
        }
    }
}
