/*
 * Looks up an IDataBinder for a feed item by the item's category type, from a SparseArray filled
 * once in the constructor.
 */
package com.velrono.android.module.news.feed.databind;

import android.util.SparseArray;

import com.velrono.android.module.news.feed.model.bean.FeedDynamicBean;

public class FeedDataBinderProvider {

    private SparseArray<IDataBinder> mDataBinderArr = new SparseArray<>();

    public FeedDataBinderProvider() {
        initDataBinderArr();
    }

    public IDataBinder getDataBinder(FeedDynamicBean dynamic) {
        // A null bean, or a category type with no registered binder, gives null.
        return dynamic == null ? null : mDataBinderArr.get(dynamic.getCategoryType());
    }

    private void initDataBinderArr() {
    }
}
