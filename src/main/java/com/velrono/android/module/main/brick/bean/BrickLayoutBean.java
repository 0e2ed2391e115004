package com.velrono.android.module.main.brick.bean;

/**
 * 首页布局 (Gson 填充, 调用方不读字段).
 */
public class BrickLayoutBean {
}
