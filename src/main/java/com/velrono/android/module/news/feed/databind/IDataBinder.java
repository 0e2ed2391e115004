package com.velrono.android.module.news.feed.databind;

/**
 * 信息流某一类数据的绑定器
 */
public interface IDataBinder {
}
