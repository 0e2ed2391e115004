package com.velrono.android.module.auth.bean;

/**
 * 淘客授权上报的结果 (Gson 填充, 调用方不读字段).
 */
public class AuthTaokeUploadResultBean {
}
