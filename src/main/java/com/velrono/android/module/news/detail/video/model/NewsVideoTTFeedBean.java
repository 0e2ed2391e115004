/*
 * Adapts a hot-video feed item into a video feed bean by handing its TTFeedBean to the
 * VideoTTFeedBean constructor.
 */
package com.velrono.android.module.news.detail.video.model;

import com.velrono.android.module.news.feed.model.bean.FeedTTHotVideoBean;
import com.velrono.android.module.videofeed.main.datafetcher.bean.VideoTTFeedBean;

/**
 * 资讯流热门视频在视频详情页中的对象
 */
public class NewsVideoTTFeedBean extends VideoTTFeedBean {

    public NewsVideoTTFeedBean(FeedTTHotVideoBean bean) {
        super(bean.getTtFeedBean());
    }
}
