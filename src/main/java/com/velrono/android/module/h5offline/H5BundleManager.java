/*
 * Maps a URL to a file under the app's files directory and returns it only if a regular file
 * exists there.
 */
package com.velrono.android.module.h5offline;

import android.net.Uri;

import com.velrono.android.application.VelronoApplication;

import java.io.File;

/**
 * H5 离线包: 地址 http(s)://host/path 的离线文件在 files/h5offline/host/path.
 */
public class H5BundleManager {

    /** 有离线文件时给出它, 否则 null */
    public static CacheFileInfo getCacheFileInfo(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getHost() == null || uri.getPath() == null) {
            return null;
        }
        // Example: host m.shop and path /a/b.html map to files/h5offline/m.shop/a/b.html; the
        // scheme, query and fragment are ignored.
        File file = new File(new File(VelronoApplication.instance.getFilesDir(), "h5offline"), uri.getHost() + uri.getPath());
        return file.isFile() ? new CacheFileInfo(file) : null;
    }
}
