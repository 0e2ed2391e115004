package com.velrono.android.basicarc.model.bean;

/**
 * 页面属性
 */
public class PageProperty {
}
