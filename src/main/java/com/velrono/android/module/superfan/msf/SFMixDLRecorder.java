/*
 * Two event names, one for a failed protobuf conversion of mixed data and one for mixed-detail
 * data, share one logging path. Each event carries the page's magic as its only parameter.
 */
package com.velrono.android.module.superfan.msf;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.basicarc.manager.UserActLogCenter;

import java.util.HashMap;

/**
 * 超返混合数据加载的行为记录
 */
public class SFMixDLRecorder {

    public static void recordSFMixPbConvertFail(String magic) {
        record("sf_mix_pb_convert_fail", magic);
    }

    public static void recordSFMixDetailPbConvertFail(String magic) {
        record("sf_mix_detail_pb_convert_fail", magic);
    }

    private static void record(String event, String magic) {
        HashMap<String, String> params = new HashMap<>();
        params.put("magic", magic);
        // Uses the global application instance as context, so callers need no Context of their
        // own, but only once that instance has been set.
        UserActLogCenter.onEvent(VelronoApplication.instance, event, params);
    }
}
