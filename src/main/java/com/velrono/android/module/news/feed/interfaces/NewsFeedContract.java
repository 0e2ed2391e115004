/*
 * Declares the two sides of the news feed screen. The View shows ViewItem<FeedDynamicBean> lists,
 * inserted items, refresh tips, errors and load-more states. The Presenter takes refresh, paging,
 * item display, click and dislike events. Each side is handed the other through setPresenter and
 * setView, and the View also receives its Fragment through setFragment.
 */
package com.velrono.android.module.news.feed.interfaces;

import android.support.v4.app.Fragment;

import com.velrono.android.basicarc.model.bean.mixed.viewmodel.ViewItem;
import com.velrono.android.module.news.feed.model.bean.FeedDynamicBean;
import com.velrono.android.module.news.feed.model.bean.FeedTTADBean;
import com.velrono.android.module.news.feed.model.bean.FeedTTNewsBean;

import java.util.List;

public interface NewsFeedContract {

    interface View {

        void setPresenter(Presenter presenter);

        void setFragment(Fragment fragment);

        /**
         * 接口回调，fragment显示在前台时，恢复View的位置
         */
        void restoreViewPosWhenShow();

        /**
         * 接口回调，fragment隐藏在后台时，记录当前View的位置
         */
        void saveViewPosWhenHide();

        /**
         * 应用资讯列表数据，展示列表
         *
         * @param listData
         */
        void showListData(List<ViewItem<FeedDynamicBean>> listData);

        /**
         * Adds one item at insertIndex instead of re-applying the whole list through showListData.
         */
        void showInsertedItem(int insertIndex, ViewItem<FeedDynamicBean> item);

        /**
         * 显示刷新提示
         *
         * @param tipResId
         */
        void showRefreshTip(int tipResId);

        void showError();

        void setRefreshing(boolean refreshing);

        /**
         * 把列表滚到顶端。
         */
        void scorllToTop();


        void loadMoreComplete();


        void loadMoreFail(int code, String msg);


        void loadMoreEnd();

        void notifyLayout();

        /**
         * Targets a single position by index, unlike notifyLayout, which takes no arguments.
         */
        void onItemChanged(int index);
    }

    interface Presenter {

        void setView(View view);

        void refresh(boolean fromUser);

        void loadMore();

        void handleItemDisplay(ViewItem<FeedDynamicBean> item);

        void handleScrollToItemAtEnd(ViewItem<FeedDynamicBean> item);

        /**
         * TouTiao.AD event when news item clicked.
         *
         * @param dynamicBean the feedTTNewsBean
         */
        void handleNewsClicked(FeedTTNewsBean dynamicBean);

        /**
         * 广告点击事件
         *
         * @param dynamicBean
         */
        void handleADClicked(FeedTTADBean dynamicBean);

        /**
         * 不喜欢事件
         *
         * @param dynamicBean
         */
        void onDislike(FeedDynamicBean dynamicBean, String id);
    }
}
