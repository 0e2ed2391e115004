/*
 * The constructor accepts the JSON text and sets no field.
 */
package com.velrono.android.basicarc.model.bean;

/**
 * 短链应答的 data。调用方不读取任何字段，故不保存内容。
 */
public class ShortlinkBean {

    public ShortlinkBean(String json) {
    }
}
