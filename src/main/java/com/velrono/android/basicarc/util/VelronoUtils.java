package com.velrono.android.basicarc.util;

/**
 * 通用工具.
 */
public class VelronoUtils {
    public static long getCurrentTimeSeconds() {
        // Integer division truncates, so 1999 ms gives 1 second.
        return System.currentTimeMillis() / 1000;
    }
}
