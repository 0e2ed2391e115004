package com.velrono.android.module.videofeed.main.model.bean;

/**
 * 视频流上报的应答 (Gson 填充). encodedContent 是编码过的奖励, 解码后经 setRewards 放入.
 */
public class VideoFeedReportResponseBean {

    private String encodedContent;
    private transient VideoFeedRewards mRewards;

    public String getEncodedContent() {
        return encodedContent;
    }

    public void setRewards(VideoFeedRewards rewards) {
        mRewards = rewards;
    }
}
