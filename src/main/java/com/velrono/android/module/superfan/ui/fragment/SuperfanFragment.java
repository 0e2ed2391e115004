package com.velrono.android.module.superfan.ui.fragment;

import com.velrono.android.basicarc.model.bean.SuperfanLimitedBean;

public class SuperfanFragment {
    /** The last limited-sale data downloaded. */
    public static SuperfanLimitedBean LIMITED_DATA;
}
