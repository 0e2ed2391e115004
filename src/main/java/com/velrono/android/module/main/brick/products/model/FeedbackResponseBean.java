package com.velrono.android.module.main.brick.products.model;

/**
 * 商品负反馈的应答 (Gson 填充, 调用方不读字段).
 */
public class FeedbackResponseBean {
}
