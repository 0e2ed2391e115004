package com.velrono.android.basicarc.model.bean;

import android.content.Context;

import com.velrono.android.base.general.util.FileUtil;

/** The search hot words (Gson-mapped); no field of it is read in this code. */
public class TaobaoHotwordBean {
    public static void save2File(Context context, String data) {
        FileUtil.saveFile2InternalStorage(context, "search_hot_words", data);
    }
}
