package com.velrono.android.basicarc.model.bean;

/**
 * 开屏点击区域, 以 Gson 存取.
 */
public class SplashClickArea {
}
