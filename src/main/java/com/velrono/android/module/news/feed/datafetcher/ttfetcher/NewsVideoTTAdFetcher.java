/*
 * Video ad fetcher whose only configured state is the consecutive-failure limit, exposed through
 * getMaxConsecutiveFailCount, while hasMore always returns true.
 */
package com.velrono.android.module.news.feed.datafetcher.ttfetcher;

import android.content.Context;

import com.velrono.android.module.news.feed.datafetcher.interfaces.INewsAdFetcher;

/**
 * 穿山甲视频广告获取器
 */
public class NewsVideoTTAdFetcher implements INewsAdFetcher {

    private static final int MAX_CONSECUTIVE_FAIL_COUNT_DEFAULT = 15;
    private final int mMaxConsecutiveFailCount;

    public NewsVideoTTAdFetcher(Context context, int maxConsecutiveFailCount) {
        // A limit of zero or below is replaced by 15, and positive values are kept as given, so 8
        // stays 8.
        if (maxConsecutiveFailCount <= 0) {
            maxConsecutiveFailCount = MAX_CONSECUTIVE_FAIL_COUNT_DEFAULT;
        }
        mMaxConsecutiveFailCount = maxConsecutiveFailCount;
    }

    @Override
    public int getMaxConsecutiveFailCount() {
        return mMaxConsecutiveFailCount;
    }

    @Override
    public void requestNewsAd(String ttAdSlotId, NewsAdListener listener) {

    }

    @Override
    public void destroy() {
    }


    @Override
    public boolean hasMore() {
        return true;
    }
}
