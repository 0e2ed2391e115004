/*
 * Pairs the video detail page's View, which is driven to show list position, like state, errors
 * and network state, with the Presenter, which receives user and playback events such as timer
 * clicks, likes, page snaps, retries and play errors.
 */
package com.velrono.android.module.news.detail.video.interfaces;

import com.velrono.android.basicarc.model.bean.mixed.viewmodel.ViewItem;
import com.velrono.android.module.videofeed.main.datafetcher.bean.VideoTTAdBean;
import com.velrono.android.module.videofeed.main.datafetcher.bean.VideoTTFeedBean;
import com.velrono.android.module.videofeed.main.datafetcher.interfaces.IVideoBean;

import java.util.ArrayList;

/**
 * 视频详情页的 View 和 Presenter
 */
public interface VideoDetailContract {

    interface View {
        void updateData(ArrayList<ViewItem<IVideoBean>> data, int position);

        void updateLikeState(boolean isLiked, long count);

        void showError();

        /**
         * @param state 0 无网络，1 Wi-Fi，2 移动网络
         */
        void notifyNetWorkChanged(int state);
    }

    interface Presenter {
        void handleTimerViewClicked(int status);

        void like(int position);

        void onPageSnapped(int position, int direction);

        void onSnappedToFeedVideo(int position);

        void onRetry(int status);

        void setUserVisibleHint(boolean isVisibleToUser);

        void onVideoStartPlay(IVideoBean bean);

        /**
         * Play errors are split by bean type, feed versus ad, so each kind has its own handler.
         */
        void onFeedVideoPlayError(VideoTTFeedBean bean);

        void onAdVideoPlayError(VideoTTAdBean bean);
    }
}
