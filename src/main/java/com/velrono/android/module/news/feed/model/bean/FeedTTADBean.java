package com.velrono.android.module.news.feed.model.bean;

/**
 * 穿山甲广告对象
 */
public class FeedTTADBean {

}
