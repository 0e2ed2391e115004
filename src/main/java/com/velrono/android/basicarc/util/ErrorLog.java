package com.velrono.android.basicarc.util;

/**
 * 上传图片出错的计数.
 */
public class ErrorLog {

    /** 拍照的图片 */
    public static class CameraErrorLog {
        /** 上传的应答无法解析 */
        public static int error5;
    }

    /** 相册的图片 */
    public static class AlbumErrorLog {
        /** 上传的应答无法解析 */
        public static int error5;
    }
}
