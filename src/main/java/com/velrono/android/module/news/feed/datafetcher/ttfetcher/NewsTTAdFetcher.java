/*
 * Ad fetcher that holds a limit on consecutive failures, fixed at construction, and reports
 * through hasMore that more ads are always available.
 */
package com.velrono.android.module.news.feed.datafetcher.ttfetcher;

import android.content.Context;

import com.velrono.android.module.news.feed.datafetcher.interfaces.INewsAdFetcher;

public class NewsTTAdFetcher implements INewsAdFetcher {

    private final int mMaxConsecutiveFailCount;
    private static final int MAX_CONSECUTIVE_FAIL_COUNT_DEFAULT = 15;

    public NewsTTAdFetcher(Context context, int maxConsecutiveFailCount) {
        // A zero or negative limit falls back to 15, so a caller passing 0 gets 15 while 5 stays
        // 5.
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
    public void requestNewsAd(String ttAdSlotId, final NewsAdListener listener) {

    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean hasMore() {
        return true;
    }
}
