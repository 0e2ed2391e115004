/*
 * Static calls into the Kepler cart API used by JDKepler. init returns false when either
 * credential is empty and true otherwise, and login returns whether an activity was supplied.
 */
package com.velrono.android.module.addcart;

import android.app.Activity;
import android.text.TextUtils;

/**
 * AddCart 操作JD Kepler接口。
 * 提供加车、登录动作
 */
 class JDKeplerAPI {

    private static final String JD_BACK_TAG_ID = "YOUR_JD_BACK_TAG_ID";

    private JDKeplerAPI() {
    }


    static boolean add2Cart(final Activity context, final String[] sIds, final int[] nbs, final CartManager.ActionCallback callback) {
        return true;
    }

    /**
     * JDKepler.install passes this result on as its own return value.
     */
    static boolean init(String appKey, String keySecret, CartManager.InitCallback callback) {
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(keySecret)) {
            return false;
        }
        return true;
    }

    static boolean login(final Activity activity, final CartManager.LoginCallback callback) {
        return activity != null;
    }

    static void logout() {
    }
}
