/*
 * Ad video bean that always reports not liked, while setLiked still passes the value to the
 * superclass.
 */
package com.velrono.android.module.news.detail.video.model;

import com.velrono.android.module.news.feed.model.bean.FeedTTAdHotVideoBean;
import com.velrono.android.module.videofeed.main.datafetcher.bean.VideoTTAdBean;

public class ADVideoTTFeedBean extends VideoTTAdBean {
    private FeedTTAdHotVideoBean mOriginBean;

    public ADVideoTTFeedBean(FeedTTAdHotVideoBean bean) {

    }

    @Override
    public boolean hasLiked() {
        return false;
    }

    @Override
    public void setLiked(boolean isLiked) {
        super.setLiked(isLiked);
    }
}
