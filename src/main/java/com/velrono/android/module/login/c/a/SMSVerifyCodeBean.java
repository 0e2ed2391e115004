package com.velrono.android.module.login.c.a;

/**
 * 发送短信验证码的结果: 成功时的数据, 或失败时应答带回的登录数据 (success 为 false)。调用方不读取任何字段。
 */
public class SMSVerifyCodeBean {

    public SMSVerifyCodeBean(String json, boolean success) {
    }
}
