package com.velrono.android.module.news.feed.interfaces;

/**
 * 广告交互监听
 */
public interface AdActionListener {

}
