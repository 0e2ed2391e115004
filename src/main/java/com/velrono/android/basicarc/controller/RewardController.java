/*
 * Declares the handler that loads a rewarded video ad for an activity, code id and type, and its
 * callback type.
 */
package com.velrono.android.basicarc.controller;

import android.app.Activity;
import android.support.annotation.NonNull;

/**
 * 激励视频广告的加载接口
 */
public class RewardController {

    public interface RewardAdVideoHandler {
        void loadAd(Activity activity, @NonNull String codeId, int type, @NonNull RewardCallback callback);
    }

    public interface RewardCallback {
    }
}
