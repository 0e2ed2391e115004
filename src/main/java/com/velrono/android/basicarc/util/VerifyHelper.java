/*
 * Keeps the logged-in user's verifyCode in step with server answers by copying a new code out of a
 * response's data JSON.
 */
package com.velrono.android.basicarc.util;

import android.text.TextUtils;

import com.velrono.android.application.VelronoApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyHelper {

    /** 应答 data 带新的 verifyCode 时, 换下已登录用户的 verifyCode */
    public static void dealVerify(String data) {
        if (TextUtils.isEmpty(data) || VelronoApplication.userAuthdata == null) {
            return;
        }
        try {
            // optString gives "" when the key is missing, and the next check skips "", so the
            // stored code is replaced only by a non-empty value. Data that is not a JSON object
            // throws JSONException, which is ignored.
            String verifyCode = new JSONObject(data).optString("verifyCode");
            if (!TextUtils.isEmpty(verifyCode)) {
                VelronoApplication.userAuthdata.verifyCode = verifyCode;
            }
        } catch (JSONException e) {
            // data 不是对象时没有 verifyCode
        }
    }
}
