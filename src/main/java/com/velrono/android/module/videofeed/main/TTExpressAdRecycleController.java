/*
 * Keeps a bounded queue of express feed ads, oldest first, and recycles ads dropped from the
 * front. put appends an ad not already held, then trims to the limit. resetMaxCount changes the
 * limit and evicts any surplus at once, and destroy recycles every held ad and empties the queue.
 */
package com.velrono.android.module.videofeed.main;

import android.support.annotation.NonNull;

import com.velrono.android.module.videofeed.main.datafetcher.bean.VideoExpressTTAdBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class TTExpressAdRecycleController {

    private int mMaxCount;
    private final LinkedList<VideoExpressTTAdBean> mExpressAds;

    public TTExpressAdRecycleController(int maxCount) {
        mExpressAds = new LinkedList<>();
        mMaxCount = maxCount;
    }


    public void resetMaxCount(int maxCount) {
        mMaxCount = maxCount;
        if (mExpressAds.size() <= mMaxCount) {
            return;
        }
        int trimCount = mExpressAds.size() - mMaxCount;
        // The prefix is copied so the list is not changed while its subList view is being walked.
        // With 5 ads and a limit of 3, trimCount is 2 and the two oldest ads are evicted.
        List<VideoExpressTTAdBean> removeList = new ArrayList<>(mExpressAds.subList(0, trimCount));
        for (VideoExpressTTAdBean ad : removeList) {
            mExpressAds.remove(ad);
            recycleAd(ad);
        }
    }

    public void put(@NonNull VideoExpressTTAdBean ad) {
        if (mExpressAds.contains(ad)) {
            return;
        }
        mExpressAds.add(ad);
        trimToSize(mMaxCount);
    }

    /**
     * 保留较新的广告，其余的销毁
     */
    private void trimToSize(int maxCount) {
        // Removes at most one ad, which is enough because each put adds only one.
        if (mExpressAds.size() > maxCount) {
            VideoExpressTTAdBean evictAd = mExpressAds.remove(0);
            recycleAd(evictAd);
        }
    }

    private void recycleAd(VideoExpressTTAdBean video) {

    }

    protected void onItemEvicted(VideoExpressTTAdBean evicted) {

    }

    public void destroy() {
        for (VideoExpressTTAdBean item : mExpressAds) {
            recycleAd(item);
        }
        mExpressAds.clear();
    }

}
