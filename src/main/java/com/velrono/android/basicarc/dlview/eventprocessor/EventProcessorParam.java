/*
 * Holds one click for EventProcessorCallback: the dynamic-layout view that was clicked, its list
 * item and the fragment hosting it, each set once in the constructor.
 */
package com.velrono.android.basicarc.dlview.eventprocessor;

import android.support.v4.app.Fragment;
import android.view.View;

import com.velrono.android.basicarc.model.bean.mixed.viewmodel.ViewItem;

/**
 * 一次点击事件：被点的视图、它的列表项和所在的 Fragment
 */
public class EventProcessorParam {
    private final View mLatestDLView;
    /**
     * The wildcard lets an item of any data type be passed.
     */
    private final ViewItem<?> mItem;
    private final Fragment mFragment;

    public EventProcessorParam(View latestDLView, ViewItem<?> item, Fragment fragment) {
        mLatestDLView = latestDLView;
        mItem = item;
        mFragment = fragment;
    }

    public View getLatestDLView() {
        return mLatestDLView;
    }

    public ViewItem<?> getItem() {
        return mItem;
    }

    public Fragment getFragment() {
        return mFragment;
    }
}
