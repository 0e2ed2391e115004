/*
 * Binds an express ad item into a video feed cell by running the base binding and then passing the
 * cell and the item to addAdViewAfterRender. Helper methods detach an ad view from any earlier
 * parent before it is reused, and walk the children of its inner FrameLayout.
 */
package com.velrono.android.module.videofeed.main.databind;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velrono.android.module.videofeed.main.adapter.VideoFeedAdapter;
import com.velrono.android.module.videofeed.main.datafetcher.bean.VideoExpressTTAdBean;
import com.velrono.android.module.videofeed.main.interfaces.VideoPlayStateListener;

public class VideoExpressAdBinder extends BaseVideoBinder<VideoExpressTTAdBean> {

    private int mPageType;

    public VideoExpressAdBinder(int pageType) {
        mPageType = pageType;
    }

    @Override
    public void bindData(Context context, VideoFeedAdapter.VideoFeedViewHolder holder, VideoExpressTTAdBean model, VideoPlayStateListener videoPlayListener) {
        super.bindData(context, holder, model, videoPlayListener);
        // A null item still gets the base binding but no ad view.
        if (model == null) {
            return;
        }
        addAdViewAfterRender(holder, model);
    }

    private void resetAdView(View adView) {
        // Returns without doing anything unless the view is a ViewGroup whose first child is a
        // FrameLayout.
        if (!(adView instanceof ViewGroup)) {
            return;
        }
        ViewGroup vg = (ViewGroup) adView;
        if (vg.getChildCount() <= 0) {
            return;
        }
        View view = vg.getChildAt(0);
        if (!(view instanceof FrameLayout)) {
            return;
        }
        FrameLayout container = (FrameLayout) view;
        int count = container.getChildCount();
        for (int i = 0; i < count; ++i) {
            container.getChildAt(i);
        }
    }

    private void removeAdViewFromOldParent(@NonNull View adView) {
        //如果它还在上次的父组件中，要移除它，否则加入新的会出现crash
        if (adView.getParent() instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) adView.getParent();
            viewGroup.removeView(adView);
        }
    }

    private void addAdViewAfterRender(VideoFeedAdapter.VideoFeedViewHolder holder, final VideoExpressTTAdBean data) {

    }

    @Override
    protected void updateLayout(Context context, VideoFeedAdapter.VideoFeedViewHolder holder, VideoExpressTTAdBean model) {

    }
}
