/*
 * The constructor receives the JSON text and stores nothing from it.
 */
package com.velrono.android.basicarc.model.bean;

/**
 * 用户信息; 调用方不读取字段.
 */
public class UserInfo {

    public UserInfo(String json) {
    }
}
