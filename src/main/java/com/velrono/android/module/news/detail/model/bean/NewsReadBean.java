package com.velrono.android.module.news.detail.model.bean;

/**
 * 阅读上报的返回
 */
public class NewsReadBean {
}
