/*
 * Handles clicks on dynamic-layout feed items. intercept picks out FeedDynamicBean items shown in
 * an Activity, sends category type 103 to hot-video handling and 202 to video-ad handling, and
 * returns true when it takes the click. A hot-video click wraps the feed bean as an IVideoBean and
 * opens VideoDetailActivity from the fragment, passing the host's play progress and the fragment's
 * feed context. dealActionLink appends the same play progress to each action link.
 */
package com.velrono.android.module.news.feed.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velrono.android.basicarc.dlview.IDynamicData;
import com.velrono.android.basicarc.dlview.eventprocessor.EventProcessorCallback;
import com.velrono.android.basicarc.dlview.eventprocessor.EventProcessorParam;
import com.velrono.android.basicarc.util.CollectionUtils;
import com.velrono.android.module.news.detail.video.VideoDetailActivity;
import com.velrono.android.module.news.detail.video.model.NewsVideoTTFeedBean;
import com.velrono.android.module.news.feed.interfaces.INewsFeedFragment;
import com.velrono.android.module.news.feed.model.bean.FeedDynamicBean;
import com.velrono.android.module.news.feed.model.bean.FeedTTADBean;
import com.velrono.android.module.news.feed.model.bean.FeedTTHotVideoBean;
import com.velrono.android.module.news.feed.model.bean.FeedTTNewsBean;
import com.velrono.android.module.news.main.interfaces.IPlayProgress;
import com.velrono.android.module.videofeed.main.datafetcher.bean.VideoTTFeedBean;
import com.velrono.android.module.videofeed.main.datafetcher.interfaces.IVideoBean;

import java.util.ArrayList;
import java.util.List;

public class VideoClickEventProcessorCallback implements EventProcessorCallback {

    @Override
    public boolean intercept(EventProcessorParam param) {
        Context context = param.getLatestDLView().getContext();
        IDynamicData dynamicData = (IDynamicData) param.getItem().getValue();
        // Both checks must pass. Any other data, a non-Activity context, or a category type other
        // than 103 and 202 returns false.
        if (dynamicData instanceof FeedDynamicBean && context instanceof Activity) {
            FeedDynamicBean dynamicBean = (FeedDynamicBean) dynamicData;
            if (dynamicBean.getCategoryType() == 103) {
                return processHotVideo(context, param.getFragment(), dynamicBean);
            } else if (dynamicBean.getCategoryType() == 202) {
                return processVideoAd(context, param.getFragment(), dynamicBean);
            }
        }
        return false;
    }

    private boolean processHotVideo(Context context, Fragment fragment, FeedDynamicBean dynamicBean) {
        //跳转视频详情页
        IVideoBean bean = null;
        // A FeedTTHotVideoBean is wrapped directly in NewsVideoTTFeedBean, while any other
        // FeedTTNewsBean contributes only its inner getTtFeedBean() to a VideoTTFeedBean. A bean
        // that is not a FeedTTNewsBean returns false and opens nothing.
        if (dynamicBean.getNewsFeedBean() instanceof FeedTTNewsBean) {
            FeedTTNewsBean feedBean = ((FeedTTNewsBean) dynamicBean.getNewsFeedBean());
            if (feedBean instanceof FeedTTHotVideoBean) {
                bean = new NewsVideoTTFeedBean((FeedTTHotVideoBean) feedBean);
            } else {
                bean = new VideoTTFeedBean(feedBean.getTtFeedBean());
            }
        } else {
            return false;
        }
        jumpVideoPlayPage(context, fragment, bean);
        return true;
    }

    private boolean processVideoAd(Context context, Fragment fragment, FeedDynamicBean dynamicBean) {
        // Returns true only for a FeedTTADBean, including its FeedTTAdHotVideoBean subtype.
        // Nothing else is done with the click here.
        if (!(dynamicBean.getNewsFeedBean() instanceof FeedTTADBean)) {
            return false;
        }
        return true;
    }

    private void jumpVideoPlayPage(Context context, Fragment fragment, IVideoBean bean) {

        // Progress stays 0 unless the host context implements IPlayProgress.
        float progress = 0;
        if (context instanceof IPlayProgress) {
            progress = ((IPlayProgress) context).getProgress();
        }
        int cateType;
        String codeId = "";
        String mtc = "";
        // Without an INewsFeedFragment, codeId and mtc are passed as empty strings and cateType as
        // 0.
        if (fragment instanceof INewsFeedFragment) {
            codeId = ((INewsFeedFragment) fragment).getCodeId();
            mtc = ((INewsFeedFragment) fragment).getMtc();
            cateType = ((INewsFeedFragment) fragment).getCateType();
        } else {
            cateType = 0;
        }
        Intent intent = VideoDetailActivity.makeIntent(context, bean, codeId, mtc, cateType, progress, 9999);
        // The activity is started from the fragment, so the result comes back to that fragment's
        // onActivityResult with request code 70.
        fragment.startActivityForResult(intent, 70);
    }

    @Override
    public List<String> dealActionLink(EventProcessorParam param, List<String> actionLinks) {
        // Null or empty input yields null rather than an empty list.
        if (CollectionUtils.isEmpty(actionLinks)) {
            return null;
        }
        List<String> newActionLinks = new ArrayList<>();
        for (String action : actionLinks) {
            Context context = param.getLatestDLView().getContext();
            String newAction = action;
            // Each link gets the current progress appended. For example, a link ending in id=5
            // with progress 0.5 becomes one ending in id=5&play_progress=0.5. Without
            // IPlayProgress the link is copied unchanged.
            if (context instanceof IPlayProgress) {
                float progress = ((IPlayProgress) context).getProgress();
                newAction = action + "&play_progress=" + progress;
            }
            newActionLinks.add(newAction);
        }
        return newActionLinks;
    }
}
