/*
 * A fetcher requests ads per slot id, reports failures to a listener with a code and message, and
 * says through hasMore whether more can come.
 */
package com.velrono.android.module.news.feed.datafetcher.interfaces;

/**
 * 信息流广告获取器
 */
public interface INewsAdFetcher {

    /**
     * 连续失败达到此次数后不再请求
     */
    int getMaxConsecutiveFailCount();

    void requestNewsAd(String ttAdSlotId, NewsAdListener listener);

    void destroy();

    boolean hasMore();

    interface NewsAdListener {
        void onFailed(int code, String msg);
    }
}
