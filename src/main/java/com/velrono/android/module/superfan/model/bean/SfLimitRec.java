package com.velrono.android.module.superfan.model.bean;

/**
 * 限时抢推荐，Gson 目标；调用方不读取任何字段。
 */
public class SfLimitRec {
}
