/*
 * Ad entries add an ad type on top of the view type every entry has.
 */
package com.velrono.android.module.videofeed.main.datafetcher.interfaces;

/**
 * 视频流中的广告
 */
public interface IVideoAdBean extends IVideoBean {
    int getAdType();
}
