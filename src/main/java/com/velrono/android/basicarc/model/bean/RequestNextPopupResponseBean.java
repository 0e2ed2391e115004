package com.velrono.android.basicarc.model.bean;

/**
 * 下一个弹窗的应答 (Gson 填充, 调用方不读字段).
 */
public class RequestNextPopupResponseBean {
}
