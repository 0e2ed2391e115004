/*
 * The constructor ignores the data text; the bean holds nothing.
 */
package com.velrono.android.basicarc.model.bean;

/**
 * 设备注册应答的 data; 调用方不读取字段.
 */
public class DeviceRegisterResponseBean {

    public DeviceRegisterResponseBean(String json) {
    }
}
