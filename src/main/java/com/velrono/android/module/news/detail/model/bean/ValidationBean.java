package com.velrono.android.module.news.detail.model.bean;

/**
 * 校验请求的返回
 */
public class ValidationBean {
}
