/*
 * Each feed entry reports a view type that tells videos from ads.
 */
package com.velrono.android.module.videofeed.main.datafetcher.interfaces;

import java.io.Serializable;

/**
 * 视频流中的一项（视频或广告），可随 Intent 传递
 */
public interface IVideoBean extends Serializable {
    int getViewType();
}
