/*
 * Wraps one TT feed item as a video-stream entry. It always reports view type 0, which keeps it
 * apart from ad entries.
 */
package com.velrono.android.module.videofeed.main.datafetcher.bean;

import com.velrono.android.basicarc.toutiao.bean.TTFeedBean;
import com.velrono.android.module.videofeed.main.datafetcher.interfaces.IVideoBean;

/**
 * 视频流中的视频
 */
public class VideoTTFeedBean implements IVideoBean {

    /**
     * 广告项是 1 和 2
     */
    public static final int VIEW_TYPE_FEED = 0;

    /**
     * IVideoBean makes this class Serializable, so the wrapped TTFeedBean must be serializable too
     * for the entry to travel in an Intent.
     */
    private final TTFeedBean mTtFeedBean;

    public VideoTTFeedBean(TTFeedBean ttFeedBean) {
        mTtFeedBean = ttFeedBean;
    }

    public TTFeedBean getTtFeedBean() {
        return mTtFeedBean;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE_FEED;
    }
}
