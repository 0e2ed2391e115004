package com.velrono.android.basicarc.model.bean;

import android.content.Context;

import com.velrono.android.base.general.util.FileUtil;

public class SuperfanBrandDetailBean {
    private String brandId;

    public String getBrandId() {
        return brandId;
    }

    /** Keeps the brand's detail data in internal storage, one file per brand. */
    public static void save2File(Context context, String data, String brandId) {
        FileUtil.saveFile2InternalStorage(context, "sf_brand_detail_" + brandId, data);
    }
}
