/*
 * Records user events by logging them at info level under the tag UserActLog.
 */
package com.velrono.android.basicarc.manager;

import android.content.Context;

import com.velrono.android.basicarc.util.VelronoLog;

import java.util.Map;

/**
 * 用户行为日志: 每个事件连同参数记入日志.
 */
public class UserActLogCenter {

    private static final String TAG = "UserActLog";

    public static void onEvent(Context context, String event) {
        onEvent(context, event, null);
    }

    public static void onEvent(Context context, String event, Map<String, String> params) {
        // With params, the map's toString is appended: event click with map {id=3} logs "click
        // {id=3}".
        VelronoLog.i(TAG, params == null ? event : event + " " + params);
    }
}
