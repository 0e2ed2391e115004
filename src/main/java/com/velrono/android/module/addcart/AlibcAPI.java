/*
 * Static cart calls that report failure: adding an item sends error code -1 with a parameter-error
 * message to the callback and returns false, and the login check always returns false.
 */
package com.velrono.android.module.addcart;

import android.app.Activity;

import com.velrono.android.lib.R;

/**
 * 阿里百川api的实现类，暂时不能使用
 */
class AlibcAPI {

    private AlibcAPI(){}

    /**
     * 添加商品到购物车。
     * 阿里百川的使用，只需要修改这里的代码即可，
     * 不要修改和CartManager相关的代码
     */
    @Deprecated
    static boolean addItem2Cart(String sId, Activity context, CartManager.ActionCallback callback) {
        // The message text is read from the context's resources, so the callback hears about the
        // failure only when both callback and context are given.
        if (callback != null && context !=null) {
            callback.onError(-1, context.getString(R.string.ifanli_parameter_sid_exception));
        }
        return false;
    }

    static boolean islogin() {
        return false;
    }

    static void showLogin(CartManager.LoginCallback callback) {

    }

    static void init(final CartManager.InitCallback callback) {

    }
}
