package com.velrono.android.module.news.feed.model.bean;

/**
 * 热门视频对象
 */
public class FeedTTHotVideoBean extends FeedTTNewsBean {
}
