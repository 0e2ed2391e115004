package com.velrono.android.basicarc.model.bean;

/**
 * 开屏图片的位置, 以 Gson 存取.
 */
public class PosBean {
}
