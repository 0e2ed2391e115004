/*
 * Sends one ad reward claim to the server and reports the outcome to a listener the caller
 * supplies. The constructor stores the claim details, and getContent packs them into a
 * TTAdRewardParam and posts it through VelronoApi. The onSuccess and onAnyError hooks then pass
 * the outcome to the listener. cancelAndClean drops the listener so that no callback reaches a
 * caller that has gone away.
 */
package com.velrono.android.module.toutiaoad;

import android.content.Context;

import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.io.VelronoApi;
import com.velrono.android.basicarc.ui.activity.task.FLGenericTask;
import com.velrono.android.module.toutiaoad.bean.AdRewardResultBean;
import com.velrono.android.module.toutiaoad.bean.TTAdRewardParam;

public class RewardAdTask extends FLGenericTask<AdRewardResultBean> {
    private String mCd;
    private int mRewardAmount;
    private String mRewardName;
    private Listener mListener;
    private String mCodeId;
    private String mMtc;
    private String mSource;

    public RewardAdTask(Context context, String cd, int rewardAmount, String rewardName, String codeId, String source, String mtc, Listener listener) {
        super(context);
        this.mCd = cd;
        this.mRewardAmount = rewardAmount;
        this.mRewardName = rewardName;
        this.mListener = listener;
        this.mCodeId = codeId;
        this.mMtc = mtc;
        this.mSource = source;
    }

    @Override
    protected void onTaskBegin() {

    }

    public interface Listener {
        void onSuccess(AdRewardResultBean result);

        void onFailure(int errorId, String errorDescription);
    }

    @Override
    protected AdRewardResultBean getContent() throws HttpException {
        // The argument order here differs from the constructor's, with mtc before source, so
        // swapping them in either signature misroutes the two values.
        TTAdRewardParam param = new TTAdRewardParam(ctx, mCd, mRewardAmount, mRewardName, mCodeId, mMtc, mSource);
        param.setApi("https://reward.example/gw/public/v1/award.htm");
        return VelronoApi.getInstance(ctx).postTTAdReward(param);
    }

    @Override
    protected void onSuccess(AdRewardResultBean data) {
        if (mListener != null) {
            // A null response is not treated as success; the listener gets error code -1 with a
            // fixed message instead.
            if (data != null) {
                mListener.onSuccess(data);
            } else {
                mListener.onFailure(-1, "返回空数据");
            }
        }
    }

    @Override
    protected void onTaskFinished() {

    }

    @Override
    protected void onAnyError(int errorCode, String errorMessage) {
        if (mListener != null) {
            mListener.onFailure(errorCode, errorMessage);
        }
    }

    @Override
    public void cancelAndClean() {
        super.cancelAndClean();
        // The listener is cleared after the base cancel, so a later onSuccess or onAnyError call
        // finds null and does nothing.
        mListener = null;
    }
}
