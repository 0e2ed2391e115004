package com.velrono.android.basicarc.model.bean;

/**
 * 超返用户数据 (如插码列表) 的应答; 调用方不读取其中的字段.
 */
public class UserdataBean {

    public UserdataBean(String json) {
    }
}
