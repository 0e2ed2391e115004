package com.velrono.android.basicarc.util.superfan;

/**
 * 超返模块的工具.
 */
public class SuperFanUtils {

    /** 超返模块的页面名都以 "sf" 开头, 如 sfmain */
    public static boolean isSuperFanModule(String schemeName) {
        return schemeName != null && schemeName.startsWith("sf");
    }
}
