package com.velrono.android.basicarc.biometryauth.model;

/**
 * 生物识别认证的应答 (Gson 填充, 调用方不读字段).
 */
public class BiometryAuthResponseBean {
}
