package com.velrono.android.basicarc.toutiao.bean;

/**
 * 头条的 access token 应答 (Gson 填充, 调用方不读字段).
 */
public class TTAccessTokenBean {
}
