/*
 * Holds the ad app ID and the feed, video and news slot IDs as public constants, plus a private
 * static initialization flag.
 */
package com.velrono.android.module.toutiaoad;

public class TTAdManagerHolder {

    public static final String APP_ID = "YOUR_APP_ID";
    public static final String SLOT_ID = "YOUR_SLOT_ID";
    public static final String FEED_SLOT_ID = "YOUR_FEED_SLOT_ID";
    public static final String VEDIO_SLOT_ID = "YOUR_VIDEO_SLOT_ID";
    public static final String NEWS_VIDEO_SLOT_ID = "YOUR_NEWS_VIDEO_SLOT_ID";
    public static final String NEWS_HOT_VIDEO_SLOT_ID = "YOUR_NEWS_HOT_VIDEO_SLOT_ID";

    private static boolean sInit;
}
