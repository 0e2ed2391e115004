package com.velrono.android.basicarc.model.bean;

import android.content.Context;

import com.velrono.android.base.general.util.FileUtil;

public class SuperfandAllBrandList {
    /** Built from the answer's data; no field of it is read in this code. */
    public SuperfandAllBrandList(String json) {
    }

    public static void save2File(Context context, String data) {
        FileUtil.saveFile2InternalStorage(context, "sf_all_brands", data);
    }
}
