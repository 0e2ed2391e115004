/*
 * Binds one feed item to a list holder. bindData hands the context, holder and model to the
 * subclass's updateLayout, which does all the layout work.
 */
package com.velrono.android.module.videofeed.main.databind;

import android.content.Context;

import com.velrono.android.module.videofeed.main.adapter.VideoFeedAdapter;
import com.velrono.android.module.videofeed.main.interfaces.VideoPlayStateListener;

/**
 * 把一项视频流数据绑定到列表项上
 */
public abstract class BaseVideoBinder<T> {

    /**
     * The play-state listener is accepted here but is not passed to updateLayout.
     */
    public void bindData(Context context, VideoFeedAdapter.VideoFeedViewHolder holder, T model, VideoPlayStateListener videoPlayListener) {
        updateLayout(context, holder, model);
    }

    protected abstract void updateLayout(Context context, VideoFeedAdapter.VideoFeedViewHolder holder, T model);
}
