package com.velrono.android.module.ad.model.bean;

/**
 * 抢红包的结果 (Gson 填充, 调用方不读字段).
 */
public class RedEnvelopeResultBean {
}
