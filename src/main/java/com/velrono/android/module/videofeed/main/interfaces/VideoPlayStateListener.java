package com.velrono.android.module.videofeed.main.interfaces;

/**
 * 视频播放状态监听
 */
public interface VideoPlayStateListener {
}
