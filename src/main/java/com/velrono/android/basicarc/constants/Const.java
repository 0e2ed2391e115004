package com.velrono.android.basicarc.constants;

/**
 * 全局常量.
 */
public class Const {

    /** 用户登出成功的广播 */
    public static final String ACTION_LOGOUT_SUCCESS = "com.velrono.android.action.LOGOUT_SUCCESS";
}
