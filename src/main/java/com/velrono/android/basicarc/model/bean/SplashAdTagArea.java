package com.velrono.android.basicarc.model.bean;

/**
 * 开屏广告标签区域, 以 Gson 存取.
 */
public class SplashAdTagArea {
}
