package com.velrono.android.module.videofeed.main.model.bean;

/**
 * 视频流上报的应答, 与布局的应答同形 (Gson 填充).
 */
public class VideoFeedReportResponseBean extends VideoFeedLayoutResponseBean {
}
