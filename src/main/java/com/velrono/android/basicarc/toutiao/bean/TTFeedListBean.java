package com.velrono.android.basicarc.toutiao.bean;

/**
 * 头条资讯流 (Gson 填充, 调用方不读字段).
 */
public class TTFeedListBean {
}
