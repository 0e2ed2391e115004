/*
 * Holds the per-item state of a standard ad in the video feed: usage time, like and comment
 * counts, a timer count and a verifying flag. Both getAdType and getViewType return 1, which keeps
 * it apart from the express ad type 2.
 */
package com.velrono.android.module.videofeed.main.datafetcher.bean;

import com.velrono.android.module.videofeed.main.datafetcher.interfaces.IVideoAdBean;
import com.velrono.android.module.videofeed.main.interfaces.ITimerConfig;

public class VideoTTAdBean implements IVideoAdBean, ITimerConfig {

    public static final int VIEW_TYPE_AD = 1;

    private long mUsedTime;
    /**
     * Marked transient, so any serializer that honours the modifier skips the liked flag, and a
     * restored bean reads false.
     */
    private transient boolean mLiked;
    private long mLikeCount = 0;
    private long mCommentCount = 0;

    /**
     * Defaults to 1 until setTimerCount changes it.
     */
    private int mTimerCount = 1;
    private boolean mVerifying;


    public boolean hasLiked() {
        return mLiked;
    }

    public void setLiked(boolean liked) {
        mLiked = liked;
    }

    @Override
    public long getUsedTime() {
        return mUsedTime;
    }

    @Override
    public void setUsedTime(long usedTime) {
        mUsedTime = usedTime;
    }

    public long getLikeCount() {
        return mLikeCount;
    }

    public void setLikeCount(long likeCount) {
        mLikeCount = likeCount;
    }

    public long getCommentCount() {
        return mCommentCount;
    }

    public void setCommentCount(long commentCount) {
        mCommentCount = commentCount;
    }

    @Override
    public void setTimerCount(int count) {
        mTimerCount = count;
    }

    @Override
    public int getTimerCount() {
        return mTimerCount;
    }

    @Override
    public void setVerifying(boolean verifying) {
        mVerifying = verifying;
    }

    @Override
    public boolean isVerifying() {
        return mVerifying;
    }

    @Override
    public int getAdType() {
        return VIEW_TYPE_AD;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE_AD;
    }
}
