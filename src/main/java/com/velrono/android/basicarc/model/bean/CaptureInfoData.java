package com.velrono.android.basicarc.model.bean;

/**
 * 捕获弹窗的配置 (Gson 填充, 调用方不读字段).
 */
public class CaptureInfoData {
}
