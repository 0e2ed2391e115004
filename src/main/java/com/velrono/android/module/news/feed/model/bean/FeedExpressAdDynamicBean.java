/*
 * Feed item bean for template ads that carries a destroyed flag and reports the fixed item type
 * 203 to the multi-type list adapter.
 */
package com.velrono.android.module.news.feed.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FeedExpressAdDynamicBean extends FeedDynamicBean implements MultiItemEntity {
    /**
     * 穿山甲广告销毁标识
     */
    private boolean mDestroyed;
    public void setDestroyed(boolean destroy) {
        this.mDestroyed = destroy;
    }
    public boolean isDestroyed() {
        return mDestroyed;
    }
    @Override
    public int getItemType() {
        return 203;
    }
}
