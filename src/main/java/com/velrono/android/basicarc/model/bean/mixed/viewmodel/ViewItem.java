/*
 * Pairs a list value with an int view type; both are fixed at construction, and only the value has
 * a getter.
 */
package com.velrono.android.basicarc.model.bean.mixed.viewmodel;

/**
 * 列表项：数据和它的视图类型
 */
public class ViewItem<T> {
    private final T mValue;
    private final int mViewType;

    public ViewItem(T value, int viewType) {
        mValue = value;
        mViewType = viewType;
    }

    public T getValue() {
        return mValue;
    }
}
