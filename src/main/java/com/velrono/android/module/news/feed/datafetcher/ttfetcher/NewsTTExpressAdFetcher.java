/*
 * Ad fetcher with a fixed consecutive-failure limit. It rejects requests that lack a slot id by
 * notifying the listener, keeps an optional AdActionListener, and records a destroyed flag when
 * destroy is called.
 */
package com.velrono.android.module.news.feed.datafetcher.ttfetcher;

import android.content.Context;
import android.text.TextUtils;

import com.velrono.android.module.news.feed.datafetcher.interfaces.INewsAdFetcher;
import com.velrono.android.module.news.feed.interfaces.AdActionListener;

public class NewsTTExpressAdFetcher implements INewsAdFetcher {
    private AdActionListener mAdActionListener;
    private boolean mDestroyed;
    private final int mMaxConsecutiveFailCount;
    private static final int MAX_CONSECUTIVE_FAIL_COUNT_DEFAULT = 15;

    public NewsTTExpressAdFetcher(Context context, int maxConsecutiveFailCount) {
        // A zero or negative limit falls back to 15, while a positive value such as 10 is kept.
        if (maxConsecutiveFailCount <= 0) {
            maxConsecutiveFailCount = MAX_CONSECUTIVE_FAIL_COUNT_DEFAULT;
        }
        mMaxConsecutiveFailCount = maxConsecutiveFailCount;
    }

    @Override
    public void requestNewsAd(String ttAdSlotId, final NewsAdListener listener) {
        // A null or empty slot id is reported as failure code 3 with message no_code_id. A null
        // listener gets no call.
        if (TextUtils.isEmpty(ttAdSlotId)) {
            if (listener != null) {
                listener.onFailed(3, "no_code_id");
            }
        }
    }

    @Override
    public int getMaxConsecutiveFailCount() {
        return mMaxConsecutiveFailCount;
    }

    public void setAdActionListener(AdActionListener listener) {
        mAdActionListener = listener;
    }

    @Override
    public void destroy() {
        mDestroyed = true;
    }

    @Override
    public boolean hasMore() {
        return true;
    }
}
