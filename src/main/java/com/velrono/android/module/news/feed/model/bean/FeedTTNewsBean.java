/*
 * Holds one TTFeedBean through a getter and setter; it is null until setTtFeedBean is called.
 */
package com.velrono.android.module.news.feed.model.bean;

import com.velrono.android.basicarc.toutiao.bean.TTFeedBean;

/**
 * 资讯对象
 */
public class FeedTTNewsBean {
    private TTFeedBean mTtFeedBean;

    public TTFeedBean getTtFeedBean() {
        return mTtFeedBean;
    }

    public void setTtFeedBean(TTFeedBean ttFeedBean) {
        mTtFeedBean = ttFeedBean;
    }
}
