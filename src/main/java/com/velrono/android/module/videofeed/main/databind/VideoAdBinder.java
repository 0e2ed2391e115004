/*
 * Binds an ad item into a video feed cell. After the base binding it builds the ad view, makes it
 * the container's only child and sizes it to a 1080:1920 portrait frame. The frame fills the
 * screen height on tablets and the screen width on phones.
 */
package com.velrono.android.module.videofeed.main.databind;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.basicarc.util.Utils;
import com.velrono.android.module.videofeed.main.adapter.VideoFeedAdapter;
import com.velrono.android.module.videofeed.main.datafetcher.bean.VideoTTAdBean;
import com.velrono.android.module.videofeed.main.interfaces.VideoPlayStateListener;

public class VideoAdBinder extends BaseVideoBinder<VideoTTAdBean> {

    private int mPageType;

    public VideoAdBinder(int pageType) {
        mPageType = pageType;
    }

    @Override
    public void bindData(Context context, VideoFeedAdapter.VideoFeedViewHolder holder, VideoTTAdBean model, VideoPlayStateListener videoPlayListener) {
        super.bindData(context, holder, model, videoPlayListener);
        if (model == null) {
            return;
        }
        View bannerAdView = buildAdView(model);
        if (bannerAdView == null) {
            return;
        }
        holder.videoContainer.removeAllViews();
        holder.videoContainer.addView(bannerAdView, 0);
        // The cast relies on the container supplying FrameLayout.LayoutParams when the view is
        // added to it.
        FrameLayout.LayoutParams lay = (FrameLayout.LayoutParams) bannerAdView.getLayoutParams();
        if (Utils.isTablet()) {
            // The integer math multiplies before dividing to keep precision; a screen height of
            // 2048 gives a width of 1152.
            lay.width = VelronoApplication.SCREEN_HEIGHT * 1080 / 1920;
            lay.height = VelronoApplication.SCREEN_HEIGHT;
            lay.gravity = Gravity.CENTER_HORIZONTAL;
        } else {
            lay.width = VelronoApplication.SCREEN_WIDTH;
            // A screen width of 720 gives a height of 1280; the cast truncates any fraction in the
            // float product.
            lay.height = (int) (VelronoApplication.SCREEN_WIDTH * 1.0f * 1920 / 1080);
            lay.gravity = Gravity.CENTER_VERTICAL;
        }
        bannerAdView.setLayoutParams(lay);
    }

    @Override
    protected void updateLayout(Context context, VideoFeedAdapter.VideoFeedViewHolder holder, VideoTTAdBean model) {

    }

    private View buildAdView(final VideoTTAdBean data) {
        return null;
    }

}
