/*
 * Exposes a news feed page's category type, code id and mtc.
 */
package com.velrono.android.module.news.feed.interfaces;

/**
 * 资讯信息流 Fragment
 */
public interface INewsFeedFragment {
    int getCateType();

    String getCodeId();

    String getMtc();
}
