package com.velrono.android.basicarc.model.bean;

import com.velrono.android.basicarc.util.gson.GsonUtils;

import java.util.List;

/** The superfan limited-time sale: its products. */
public class SuperfanLimitedBean {
    public List<SuperfanProductBean> products;

    /** A deep copy, kept apart from the copy the screens change. */
    public static SuperfanLimitedBean cloneLimitedData(SuperfanLimitedBean data) {
        return GsonUtils.fromJson(GsonUtils.toJson(data), SuperfanLimitedBean.class);
    }
}
