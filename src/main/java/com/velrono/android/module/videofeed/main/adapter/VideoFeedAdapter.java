/*
 * Declares only a holder type, whose public container field is what BaseVideoBinder subclasses
 * receive.
 */
package com.velrono.android.module.videofeed.main.adapter;

import android.widget.FrameLayout;

/**
 * 视频流列表
 */
public class VideoFeedAdapter {

    public static class VideoFeedViewHolder {
        /**
         * 视频或广告视图的容器
         */
        public FrameLayout videoContainer;
    }
}
