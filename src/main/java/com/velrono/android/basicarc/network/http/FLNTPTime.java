/*
 * GETs the server-time endpoint and returns the raw body text; an I/O failure or a status of 400
 * or more throws HttpException.
 */
package com.velrono.android.basicarc.network.http;

import com.velrono.android.basicarc.util.VelronoConfig;

/**
 * 服务器时间: 系统时间接口的应答文本.
 */
public class FLNTPTime {
    public static String GetNTPResult() throws HttpException {
        return VelronoHttpEngine.getApacheInstance().httpGet(VelronoConfig.API_SUPERFAN_SERVER_TIME, null);
    }
}
