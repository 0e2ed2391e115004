package com.velrono.android.basicarc.model;

/**
 * 带类型参数的应答 (Gson 经 TypeToken 填充, 调用方不读字段).
 */
public class BaseResponseBean<T> {
}
