/*
 * Mutable list item pairing an int category with an untyped content object; readers have to cast
 * getNewsFeedBean according to the category they see.
 */
package com.velrono.android.module.news.feed.model.bean;

import com.velrono.android.basicarc.dlview.IDynamicData;

/**
 * 信息流列表项：类别和它的内容对象（FeedTTNewsBean、FeedTTADBean 等）
 */
public class FeedDynamicBean implements IDynamicData {
    private int mCategoryType;
    /**
     * Typed as Object, so nothing ties it to mCategoryType; the two setters are not checked
     * against each other.
     */
    private Object mNewsFeedBean;

    public int getCategoryType() {
        return mCategoryType;
    }

    public void setCategoryType(int categoryType) {
        mCategoryType = categoryType;
    }

    public Object getNewsFeedBean() {
        return mNewsFeedBean;
    }

    public void setNewsFeedBean(Object newsFeedBean) {
        mNewsFeedBean = newsFeedBean;
    }
}
