package com.velrono.android.basicarc.model.bean;

/**
 * 开屏广告的回调地址, 以 Gson 存取.
 */
public class RequestCallbacks {
}
