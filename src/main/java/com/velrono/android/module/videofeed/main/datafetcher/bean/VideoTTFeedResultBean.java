package com.velrono.android.module.videofeed.main.datafetcher.bean;

/**
 * 头条视频流 (Gson 填充, 调用方不读字段).
 */
public class VideoTTFeedResultBean {
}
