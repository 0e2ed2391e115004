package com.velrono.android.module.videofeed.main.model.bean;

/**
 * 视频流的奖励 (由解码后的 JSON 经 Gson 填充, 调用方不读字段).
 */
public class VideoFeedRewards {
}
