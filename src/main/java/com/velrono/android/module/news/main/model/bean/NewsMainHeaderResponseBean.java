package com.velrono.android.module.news.main.model.bean;

/**
 * 资讯首页头部数据
 */
public class NewsMainHeaderResponseBean {
}
