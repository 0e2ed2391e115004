/*
 * Keeps a bounded pool of express ad beans in insertion order, each tied to the scene that added
 * it. mExpressAds holds the order, while mSceneAdMap and mAdSceneMap index scene to ads and ad to
 * scene. Going over the limit evicts the oldest bean through remove. Every removal marks the bean
 * destroyed and notifies its scene via onItemEvicted. destroyScene drops one scene's ads, and
 * destroy recycles everything and clears all three collections.
 */
package com.velrono.android.module.news.feed;

import android.support.annotation.NonNull;

import com.velrono.android.module.news.feed.datafetcher.interfaces.INewsAdBean;
import com.velrono.android.module.news.feed.model.bean.FeedExpressAdDynamicBean;
import com.velrono.android.module.news.feed.model.bean.FeedExpressTTADBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsExpressAdRecycleController {
    private int mMaxCount;
    private final HashMap<IAdRecycleScene, List<FeedExpressAdDynamicBean>> mSceneAdMap = new HashMap<>();
    private final HashMap<FeedExpressAdDynamicBean, IAdRecycleScene> mAdSceneMap = new HashMap<>();
    /**
     * Oldest first. Index 0 is the next bean to be evicted.
     */
    private final ArrayList<FeedExpressAdDynamicBean> mExpressAds = new ArrayList<>();

    public NewsExpressAdRecycleController(int maxCount) {
        mMaxCount = maxCount;
    }

    public void resetMaxCount(int maxCount) {
        mMaxCount = maxCount;
        // Example: 5 ads with a new max of 3 gives removeCount 2, so the two oldest are evicted.
        if (mExpressAds.size() > mMaxCount) {
            int removeCount = mExpressAds.size() - mMaxCount;
            // copy first: remove() modifies mExpressAds
            for (FeedExpressAdDynamicBean bean : new ArrayList<>(mExpressAds.subList(0, removeCount))) {
                remove(bean);
            }
        }
    }

    public void put(@NonNull IAdRecycleScene scene, @NonNull FeedExpressAdDynamicBean bean) {
        // A bean already pooled is ignored, so its original scene and position stay unchanged.
        if (mExpressAds.contains(bean)) {
            return;
        }
        put2SceneAdMap(scene, bean);
        mExpressAds.add(bean);
        // put adds a single bean, so when the pool was within the limit, evicting one oldest bean
        // restores it.
        trimToSize(mMaxCount);
    }

    private void put2SceneAdMap(@NonNull IAdRecycleScene scene, @NonNull FeedExpressAdDynamicBean bean) {
        List<FeedExpressAdDynamicBean> beans = mSceneAdMap.get(scene);
        if (beans == null) {
            beans = new ArrayList<>();
            mSceneAdMap.put(scene, beans);
        }
        beans.add(bean);
        mAdSceneMap.put(bean, scene);
    }

    private void trimToSize(int maxCount) {
        // Removes at most the index-0 bean per call.
        if (mExpressAds.size() > maxCount) {
            FeedExpressAdDynamicBean ad = mExpressAds.get(0);
            remove(ad);
        }
    }

    public void remove(FeedExpressAdDynamicBean bean) {
        if (mExpressAds.contains(bean)) {
            mExpressAds.remove(bean);
            IAdRecycleScene scene = mAdSceneMap.remove(bean);
            if (scene != null) {
                List<FeedExpressAdDynamicBean> beans = mSceneAdMap.get(scene);
                if (beans != null) {
                    beans.remove(bean);
                }
            }
            // A bean with no scene is still marked destroyed. Only the scene callback is skipped.
            recycleAd(scene, bean);
        }
    }

    private void recycleAd(IAdRecycleScene scene, @NonNull FeedExpressAdDynamicBean bean) {
        bean.setDestroyed(true);
        onItemEvicted(scene, bean);
    }

    private void onItemEvicted(IAdRecycleScene scene, @NonNull FeedExpressAdDynamicBean bean) {
        if (scene != null) {
            scene.onItemEvicted(bean);
        }
    }

    public void destroyScene(@NonNull IAdRecycleScene scene) {
        // The list is taken out of the map before the loop, so remove() finds no list for this
        // scene and does not alter the list being iterated.
        List<FeedExpressAdDynamicBean> beans = mSceneAdMap.remove(scene);
        if (beans == null) {
            return;
        }
        for (FeedExpressAdDynamicBean bean : beans) {
            remove(bean);
        }
    }

    public void destroy() {
        // Calls recycleAd directly instead of remove(), so mExpressAds is not changed while it is
        // iterated. Each bean is destroyed and its scene notified.
        for (FeedExpressAdDynamicBean ad : mExpressAds) {
            recycleAd(mAdSceneMap.get(ad), ad);
        }
        mExpressAds.clear();
        mSceneAdMap.clear();
        mAdSceneMap.clear();
    }


    public static void recyclerAd(@NonNull List<INewsAdBean> ads) {
        for (INewsAdBean bean : ads) {
            if (bean instanceof FeedExpressTTADBean) {
            }
        }
    }


    /**
     * Called after an ad is marked destroyed and dropped from the pool.
     */
    public interface IAdRecycleScene {
        void onItemEvicted(FeedExpressAdDynamicBean bean);
    }
}
