package com.velrono.android.basicarc.model.bean;

/**
 * 设置页的配置 (Gson 填充, 调用方不读字段).
 */
public class SettingsBean {
}
