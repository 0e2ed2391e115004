package com.velrono.android.module.ad.model.bean;

import com.velrono.android.basicarc.util.VelronoUtils;

import java.util.Iterator;
import java.util.List;

/**
 * 一个广告位的广告 (Gson). 广告的起止时间为秒, 0 表示不限.
 */
public class AdStruct {

    public List<Ad> ads;

    /** 去掉空的, 尚未开始的和已经结束的广告 */
    public void removeInvalidAds() {
        if (ads == null) {
            return;
        }
        long now = VelronoUtils.getCurrentTimeSeconds();
        // Removing through the iterator avoids ConcurrentModificationException, but ads must be a
        // modifiable list, such as the ArrayList Gson creates.
        Iterator<Ad> iterator = ads.iterator();
        while (iterator.hasNext()) {
            Ad ad = iterator.next();
            // With now = 1000: start 1200 is removed as not yet started, end 900 or end 1000 is
            // removed as ended, and end 0 is kept as unlimited.
            if (ad == null || ad.startTime > now || (ad.endTime > 0 && ad.endTime <= now)) {
                iterator.remove();
            }
        }
    }

    public static class Ad {
        public long startTime;
        public long endTime;
    }
}
