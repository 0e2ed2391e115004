package com.velrono.android.basicarc.util.exlibs;

/**
 * 设备指纹 SDK 的 blackbox. 该 SDK 不在本工程中: 没有 blackbox, 返回空串 (调用方不发送它).
 */
public class FMAgentDataGetter {
    public static String getBlackbox() {
        return "";
    }
}
