/*
 * Declares one method for a feed ad to report its type as an int.
 */
package com.velrono.android.module.news.feed.datafetcher.interfaces;

/**
 * 信息流广告对象
 */
public interface INewsAdBean {
    int getAdType();
}
