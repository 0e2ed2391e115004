/*
 * Holds the per-item state of an express ad in the video feed: usage time, like and comment
 * counts, a timer count, and verifying, destroyed, snapped and rendered flags. It reports 2 as
 * both its ad type and its view type, which sets it apart from VideoTTAdBean's 1 in the same feed.
 */
package com.velrono.android.module.videofeed.main.datafetcher.bean;

import com.velrono.android.module.videofeed.main.datafetcher.interfaces.IVideoAdBean;
import com.velrono.android.module.videofeed.main.interfaces.ISnapper;
import com.velrono.android.module.videofeed.main.interfaces.ITimerConfig;

public class VideoExpressTTAdBean implements IVideoAdBean, ISnapper, ITimerConfig {

    public static final int VIEW_TYPE_AD = 2;

    private long mUsedTime;
    /**
     * Marked transient, so any serializer that honours the modifier skips the liked flag, and a
     * restored bean reads false.
     */
    private transient boolean mLiked;
    private long mLikeCount = 0;
    private long mCommentCount = 0;

    /**
     * Starts at 1, while the like and comment counts start at 0 and the flags at false.
     */
    private int mTimerCount = 1;
    private boolean mVerifying;
    private boolean mDestroyed;
    private boolean mHasSnapped;
    private boolean mRendered;

    @Override
    public void setUsedTime(long usedTime) {
        mUsedTime = usedTime;
    }

    @Override
    public long getUsedTime() {
        return mUsedTime;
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
    public boolean isVerifying() {
        return mVerifying;
    }

    @Override
    public void setVerifying(boolean verifying) {
        mVerifying = verifying;
    }

    public boolean hasLiked() {
        return mLiked;
    }

    public void setLiked(boolean liked) {
        mLiked = liked;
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

    public void setDestroyed(boolean destroyed) {
        mDestroyed = destroyed;
    }

    public boolean isDestroyed() {
        return mDestroyed;
    }

    public void setRendered(boolean rendered) {
        mRendered = rendered;
    }

    public boolean isRendered() {
        return mRendered;
    }

    /**
     * Snapped state comes through ISnapper, which VideoTTAdBean does not implement, so only
     * express ads carry it.
     */
    @Override
    public void setHasSnapped(boolean snapped) {
        mHasSnapped = snapped;
    }

    @Override
    public boolean isHasSnapped() {
        return mHasSnapped;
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
