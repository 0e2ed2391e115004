/*
 * Writes the data text as UTF-8 to a private internal file, replacing what it held; a failure is
 * printed, not thrown.
 */
package com.velrono.android.basicarc.model.bean;

import android.content.Context;

import com.velrono.android.base.general.util.FileUtil;

/**
 * 接口 data 的本地存档。
 */
public class JsonDataObject {

    /**
     * 把 data 原文写入内部存储文件 fileName。
     */
    public static void save2File(Context context, String data, String fileName) {
        FileUtil.saveFile2InternalStorage(context, fileName, data);
    }
}
