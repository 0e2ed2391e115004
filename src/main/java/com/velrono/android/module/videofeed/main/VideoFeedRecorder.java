/*
 * Logs one video_play_error event per call, with the video id and page type as string parameters
 * and the global application instance as context.
 */
package com.velrono.android.module.videofeed.main;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.basicarc.manager.UserActLogCenter;

import java.util.HashMap;

/**
 * 视频流的行为记录
 */
public class VideoFeedRecorder {

    public static void recordVideoError(String videoId, int pageType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("videoId", videoId);
        // pageType is converted to a string because the event parameters form a string-to-string
        // map.
        params.put("pageType", String.valueOf(pageType));
        UserActLogCenter.onEvent(VelronoApplication.instance, "video_play_error", params);
    }
}
