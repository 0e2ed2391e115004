package com.velrono.android.basicarc.model.bean;

/**
 * 登录（un）应答的用户，Gson 目标；调用方不读取任何字段。
 */
public class User {
}
