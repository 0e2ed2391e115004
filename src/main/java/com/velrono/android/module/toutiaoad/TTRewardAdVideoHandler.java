/*
 * Implements the reward controller's video ad handler with a Handler, a timeout flag and a reward
 * verification counter, all set up by the constructor.
 */
package com.velrono.android.module.toutiaoad;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.velrono.android.basicarc.controller.RewardController;

/**
 * 激励视频
 */
public class TTRewardAdVideoHandler implements RewardController.RewardAdVideoHandler {

    private Handler mHandler;
    private boolean mIsOutTime;
    private int mRewardVerified;

    public TTRewardAdVideoHandler() {
        // The no-argument Handler binds to the Looper of the thread that constructs it, so
        // construct this on a thread that has one.
        mHandler = new Handler();
        mIsOutTime = false;
        mRewardVerified = 0;
    }

    @Override
    public void loadAd(Activity activity, @NonNull String codeId, int type, @NonNull RewardController.RewardCallback callback) {

    }
}
