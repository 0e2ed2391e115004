/*
 * FeedTTADBean subtype that adds no members, so it passes every FeedTTADBean check.
 */
package com.velrono.android.module.news.feed.model.bean;

public class FeedTTAdHotVideoBean extends FeedTTADBean {

}
