/*
 * Wraps one offline file and opens a new input stream on it for each call.
 */
package com.velrono.android.module.h5offline;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * 一个离线文件.
 */
public class CacheFileInfo {

    private final File mFile;

    CacheFileInfo(File file) {
        mFile = file;
    }

    public FileInputStream getCacheFileInputStream() {
        try {
            // The caller must close the returned stream; a missing or unopenable file yields null.
            return new FileInputStream(mFile);
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
