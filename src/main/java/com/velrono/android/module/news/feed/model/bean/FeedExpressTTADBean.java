/*
 * Template ad bean that exposes its mAdType field as the INewsAdBean ad type.
 */
package com.velrono.android.module.news.feed.model.bean;

import com.velrono.android.module.news.feed.datafetcher.interfaces.INewsAdBean;

/**
 * 穿山甲模板广告对象
 */
public class FeedExpressTTADBean implements INewsAdBean {
    private int mAdType;

    @Override
    public int getAdType() {
        return mAdType;
    }
}
