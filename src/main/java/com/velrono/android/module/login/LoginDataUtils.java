package com.velrono.android.module.login;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录的数据工具.
 */
public class LoginDataUtils {

    /**
     * 应答的 data 是否不带登录数据: 不是 JSON 对象, 或是空对象.
     */
    public static boolean hasNoLoginData(String json) {
        try {
            return new JSONObject(json).length() == 0;
        } catch (JSONException e) {
            return true;
        }
    }
}
