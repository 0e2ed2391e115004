package com.velrono.android.module.auth;

/**
 * 淘宝授权结果反馈的应答 (Gson 填充, 调用方不读字段).
 */
public class TBAuthFeedbackResponseBean {
}
