package com.velrono.android.module.news.detail.presenter;

import android.app.Activity;
import android.os.SystemClock;

import com.velrono.android.base.interfaces.IFragmentLifeObservable;
import com.velrono.android.basicarc.model.bean.PageProperty;

/**
 * Base of the detail pages that reward reading: start() begins the page's reward timing, which
 * runs while the page is shown (paused by onStop, resumed by onResume).
 */
public abstract class DetailRewardPresenter {
    private boolean mStarted;
    /**
     * When the running period began (elapsed realtime), 0 while paused.
     */
    private long mPeriodStart;
    /**
     * Reading time of the finished periods, in milliseconds.
     */
    protected long mReadTime;

    public DetailRewardPresenter(IFragmentLifeObservable observable, Activity activity, String url, Object view, Object timerView, Object rewardView,
                                 PageProperty pageProperty, String mtc, String codeId, int type, float screenPrice) {
    }

    public void start() {
        if (!mStarted) {
            mStarted = true;
            mPeriodStart = SystemClock.elapsedRealtime();
        }
    }

    public void onResume() {
        if (mStarted && mPeriodStart == 0) {
            mPeriodStart = SystemClock.elapsedRealtime();
        }
    }

    public void onStop() {
        if (mPeriodStart != 0) {
            mReadTime += SystemClock.elapsedRealtime() - mPeriodStart;
            mPeriodStart = 0;
        }
    }

    public void onDestroy() {
        onStop();
    }

    protected abstract String getTitle();
}
