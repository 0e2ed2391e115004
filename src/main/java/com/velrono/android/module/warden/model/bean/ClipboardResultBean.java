/*
 * Carries no data, because the constructor ignores the JSON it is given.
 */
package com.velrono.android.module.warden.model.bean;

/**
 * 剪贴板内容解析结果。调用方不读取任何字段，故不保存内容。
 */
public class ClipboardResultBean {

    public ClipboardResultBean(String json) {
    }
}
