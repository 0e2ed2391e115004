/*
 * The factory ignores its JSON argument and returns a fresh empty bean.
 */
package com.velrono.android.basicarc.model.bean;

import org.json.JSONObject;

/**
 * 提现前的验证要求; 调用方不读取字段.
 */
public class VerifyCode {

    public static VerifyCode extractFromJson(JSONObject json) {
        return new VerifyCode();
    }
}
