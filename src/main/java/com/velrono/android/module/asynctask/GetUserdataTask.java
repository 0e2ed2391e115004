/*
 * Runs one user-data request with the given key through FLGenericTask and forwards each lifecycle
 * hook to an optional IAdapter listener: start, success or error, then end. getContent performs
 * the request, and every hook does nothing when no listener was given.
 */
package com.velrono.android.module.asynctask;

import android.content.Context;

import com.velrono.android.basicarc.controller.AbstractController;
import com.velrono.android.basicarc.model.bean.UserdataBean;
import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.io.VelronoApi;
import com.velrono.android.basicarc.network.requestParam.GetSuperfanUserDataParam;
import com.velrono.android.basicarc.ui.activity.task.FLGenericTask;

/**
 * 请求当前用户的超返数据 (key 如 "qcode"), 结果交给 listener.
 */
public class GetUserdataTask extends FLGenericTask<UserdataBean> {

    private final AbstractController.IAdapter<UserdataBean> mListener;
    private final String mKey;

    public GetUserdataTask(Context context, AbstractController.IAdapter<UserdataBean> listener, String key) {
        super(context);
        mListener = listener;
        mKey = key;
    }

    @Override
    protected UserdataBean getContent() throws HttpException {
        // Builds the parameter from the task context and key; an HttpException is not caught here
        // and propagates to the task base.
        return VelronoApi.getInstance(ctx).getSuperfanQcodeList(new GetSuperfanUserDataParam(ctx, mKey));
    }

    @Override
    protected void onTaskBegin() {
        if (mListener != null) {
            mListener.requestStart();
        }
    }

    @Override
    protected void onSuccess(UserdataBean result) {
        if (mListener != null) {
            mListener.requestSuccess(result);
        }
    }

    @Override
    protected void onAnyError(int code, String msg) {
        if (mListener != null) {
            mListener.requestError(code, msg);
        }
    }

    @Override
    protected void onTaskFinished() {
        if (mListener != null) {
            mListener.requestEnd();
        }
    }
}
