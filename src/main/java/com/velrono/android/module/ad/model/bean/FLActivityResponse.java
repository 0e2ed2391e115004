package com.velrono.android.module.ad.model.bean;

/**
 * 活动配置应答，Gson 目标；调用方不读取任何字段。
 */
public class FLActivityResponse {
}
