/*
 * One feed item that exposes only its videoId, which has no setter in this class. The class is
 * Serializable, so it can go through Java serialization.
 */
package com.velrono.android.basicarc.toutiao.bean;

import java.io.Serializable;

/**
 * 信息流中的一条内容
 */
public class TTFeedBean implements Serializable {
    private String videoId;

    public String getVideoId() {
        return videoId;
    }
}
