/*
 * Fetches the news main header data on a background task and passes the outcome to a listener:
 * getContent builds a parameter object from the template, mtc and code id, points it at the header
 * endpoint and calls the shared API client, then onSuccess or onAnyError forwards the result.
 */
package com.velrono.android.module.news.main.net;

import android.content.Context;

import com.velrono.android.basicarc.controller.AbstractController;
import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.io.VelronoApi;
import com.velrono.android.basicarc.ui.activity.task.FLGenericTask;
import com.velrono.android.module.news.main.model.bean.NewsMainHeaderResponseBean;

public class GetNewsMainHeaderTask extends FLGenericTask<NewsMainHeaderResponseBean> {

    private String mMtc;
    private AbstractController.IAdapter<NewsMainHeaderResponseBean> mListener;
    private String mTpl;
    private String mCodeId;
    
    public GetNewsMainHeaderTask(Context ctx, String tpl, String mtc, String codeId, AbstractController.IAdapter<NewsMainHeaderResponseBean> listener) {
        super(ctx);
        mMtc = mtc;
        mTpl = tpl;
        mCodeId = codeId;
        mListener = listener;
    }

    @Override
    protected void onTaskBegin() {
    }

    @Override
    protected void onTaskFinished() {
    }

    @Override
    protected NewsMainHeaderResponseBean getContent() throws HttpException {
        String url = "https://news.example/gw/public/v1/toutiao/header.htm";
        NewsMainHeaderParam param = new NewsMainHeaderParam(ctx, mTpl, mMtc, mCodeId);
        param.setApi(url);
        return VelronoApi.getInstance(ctx).getNewsMainHeader(param);
    }

    @Override
    protected void onSuccess(NewsMainHeaderResponseBean response) {
        // A listener that was passed in as null, or cleared by cancelAndClean, gets no callback,
        // so either outcome is dropped.
        if (mListener != null) {
            if (response != null) {
                mListener.requestSuccess(response);
            } else {
                // A null body does not count as success; it is reported as error code -1 with a
                // fixed message.
                mListener.requestError(-1, "返回空数据");
            }
        }
    }
    
    @Override
    protected void onAnyError(int errCode, String msg) {
        if (mListener != null) {
            mListener.requestError(errCode, msg);
        }
    }
    
    @Override
    public void cancelAndClean() {
        super.cancelAndClean();
        // Clearing the listener after the base cancel means any success or error callback that
        // still runs finds it null and does nothing.
        mListener = null;
    }
    
}
