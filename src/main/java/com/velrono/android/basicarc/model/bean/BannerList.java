/*
 * An empty holder for banner data, plus a helper that writes a position's raw data text to a
 * private file.
 */
package com.velrono.android.basicarc.model.bean;

import android.content.Context;

import com.velrono.android.base.general.util.FileUtil;

/**
 * 一个位置的 banner; 调用方不读取字段.
 */
public class BannerList {

    public BannerList(String json) {
    }

    /** 把 banner 数据存到内部存储的文件 "banner_<pos>" */
    public static void save2FileByPos(Context context, String data, String pos) {
        FileUtil.saveFile2InternalStorage(context, "banner_" + pos, data);
    }
}
