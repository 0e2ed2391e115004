/*
 * An FLGenericTask that keeps the request parameters it was built with in a protected field for
 * subclasses; T is the task's result type.
 */
package com.velrono.android.module.model;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;
import com.velrono.android.basicarc.ui.activity.task.FLGenericTask;

/**
 * 数据提供者的后台任务, 带着它的请求参数.
 */
public abstract class BaseDataProviderTask<T> extends FLGenericTask<T> {

    protected AbstractRequestParams mParams;

    public BaseDataProviderTask(Context context, AbstractRequestParams params) {
        super(context);
        mParams = params;
    }
}
