package com.velrono.android.basicarc.model.bean;

/**
 * 新订单通知 (需要解析时由 Gson 填充); 总带着应答 data 的原文.
 */
public class NewOrderNotifyResponse {

    private transient String mRawData;

    public String getRawData() {
        return mRawData;
    }

    public void setRawData(String rawData) {
        mRawData = rawData;
    }
}
