/*
 * Lets a page report its current playback progress as a float.
 */
package com.velrono.android.module.news.main.interfaces;

/**
 * 能给出当前播放进度的页面
 */
public interface IPlayProgress {
    float getProgress();
}
