/*
 * Presents a single video on a detail page, building on DetailRewardPresenter. It shows the bean
 * as a one-item list, shows errors when playback fails, and relays connection changes to the view.
 * The connection listener is registered only while the "key_show_mobile_tips_enable" preference is
 * true. The first switch to mobile data shows a toast once, clears that preference and
 * unregisters; otherwise onDestroy unregisters.
 */
package com.velrono.android.module.news.detail.video;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.base.interfaces.IFragmentLifeObservable;
import com.velrono.android.base.model.storage.preference.VelronoPreference;
import com.velrono.android.basicarc.model.bean.PageProperty;
import com.velrono.android.basicarc.model.bean.mixed.viewmodel.ViewItem;
import com.velrono.android.basicarc.network.NetworkUtil;
import com.velrono.android.basicarc.toutiao.bean.TTFeedBean;
import com.velrono.android.module.news.detail.presenter.DetailRewardPresenter;
import com.velrono.android.module.news.detail.video.interfaces.VideoDetailContract;
import com.velrono.android.module.receiver.ConnectionStateChangeBroadcastReceiver;
import com.velrono.android.module.videofeed.main.VideoFeedRecorder;
import com.velrono.android.module.videofeed.main.datafetcher.bean.VideoTTAdBean;
import com.velrono.android.module.videofeed.main.datafetcher.bean.VideoTTFeedBean;
import com.velrono.android.module.videofeed.main.datafetcher.interfaces.IVideoBean;

import java.util.ArrayList;

public class VideoDetailPresenter extends DetailRewardPresenter implements VideoDetailContract.Presenter, ConnectionStateChangeBroadcastReceiver.OnConnectionChangeListener {
    private VideoDetailContract.View mView;
    private ArrayList<ViewItem<IVideoBean>> mData = new ArrayList<>();
    /**
     * Epoch seconds of the first onResume. It stays 0 until then.
     */
    private long mFirstShowTime;
    private int mPageType;
    private String mTitle;
    private IVideoBean mBean;
    /**
     * True only while this presenter is registered as a connection listener. It guards against
     * unregistering twice.
     */
    private boolean mNetWorkMonitor = false;


    public VideoDetailPresenter(Activity context, VideoDetailContract.View view, IFragmentLifeObservable observable, String url, PageProperty pageProperty, String mtc, String codeId, int type, float screenPrice, int second) {
        super(observable, context, url, view, null, null, pageProperty, mtc, codeId, type, screenPrice);
        mView = view;
        // While the mobile-data tip is on, listen for connection changes (onDestroy and
        // onMobileConnected unregister).
        if (VelronoPreference.getBoolean(VelronoApplication.instance, "key_show_mobile_tips_enable", true)) {
            mNetWorkMonitor = true;
            NetworkUtil.registerConnectionChangeListener(VelronoApplication.instance, this);
        }
    }

    @Override
    public void handleTimerViewClicked(int status) {

    }

    @Override
    public void like(int position) {

    }

    @Override
    public void onPageSnapped(int position, int direction) {

    }

    @Override
    public void onSnappedToFeedVideo(int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume sets the time, so later resumes keep the original value.
        if (mFirstShowTime <= 0) {
            mFirstShowTime = System.currentTimeMillis() / 1000;
        }
    }

    private void recordVideoDuration() {
    }

    @Override
    public void onRetry(int status) {

    }

    private void applyData(IVideoBean bean) {
        if (mView != null) {
            // The list is replaced rather than appended to, so the view always gets exactly one
            // item at position 0.
            mData.clear();
            mData.add(new ViewItem<>(bean, bean.getViewType()));
            mView.updateData(mData, 0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        applyData(mBean);
    }

    @Override
    public void onStop() {
        super.onStop();
        recordVideoDuration();
    }

    private void updateLikeState(boolean isLiked, long count) {
        if (mView != null) {
            mView.updateLikeState(isLiked, count);
        }
    }

    @Override
    public void onVideoStartPlay(IVideoBean bean) {
        // The superclass start() runs before the start is recorded.
        start();
        recordVideoStart(bean);
    }

    private void recordVideoStart(IVideoBean bean) {
    }

    @Override
    public void onFeedVideoPlayError(@NonNull VideoTTFeedBean bean) {
        // The error view is shown for every feed failure. The video error is recorded only when
        // the wrapped TTFeedBean is present.
        showError();
        TTFeedBean ttFeedBean = bean.getTtFeedBean();
        if (ttFeedBean != null) {
            VideoFeedRecorder.recordVideoError(ttFeedBean.getVideoId(), mPageType);
        }
    }

    @Override
    public void onAdVideoPlayError(@NonNull VideoTTAdBean bean) {
        showError();
    }

    private void showError() {
        if (mView != null) {
            mView.showError();
        }
    }

    @Override
    protected String getTitle() {
        return mTitle;
    }

    @Override
    public void onConnectionClosed() {
        // The view gets a state code: 0 for closed, 1 for Wi-Fi, 2 for mobile.
        notifyNetWorkChanged(0);
    }

    @Override
    public void onMobileConnected() {
        // Runs only while monitoring. Saving the preference as false keeps later presenters from
        // registering at all, so the tip appears once.
        if (mNetWorkMonitor) {
            Toast.makeText(VelronoApplication.instance, "当前不在WiFi环境，继续观看将耗费手机流量", Toast.LENGTH_SHORT).show();
            notifyNetWorkChanged(2);
            VelronoPreference.saveBoolean(VelronoApplication.instance, "key_show_mobile_tips_enable", false);
            mNetWorkMonitor = false;
            // new Handler() binds to the current thread's Looper. Unregistering is therefore
            // deferred until after this callback returns rather than done inside it.
            Handler handler = new Handler();
            handler.post(() -> NetworkUtil.unregisterConnectionChangeListener(VelronoApplication.instance, VideoDetailPresenter.this));
        }
    }

    @Override
    public void onWifiConnected() {
        notifyNetWorkChanged(1);
    }

    private void notifyNetWorkChanged(int state) {
        if (mView != null) {
            mView.notifyNetWorkChanged(state);
        }
    }

    @Override
    public void onDestroy() {
        // After onMobileConnected has already unregistered, mNetWorkMonitor is false and this step
        // is skipped.
        if (mNetWorkMonitor) {
            NetworkUtil.unregisterConnectionChangeListener(VelronoApplication.instance, this);
            mNetWorkMonitor = false;
        }
    }
}
