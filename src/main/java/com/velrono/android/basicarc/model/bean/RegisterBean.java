/*
 * Holds the outcome of a register or bind call; only the bound flag comes from JSON, and the other
 * values arrive through setters.
 */
package com.velrono.android.basicarc.model.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册/绑定的结果. JSON key "binded": 1 表示帐号已绑定.
 */
public class RegisterBean {

    private int mBinded;
    private UserOAuthData mResult;
    private int mShowWelcom;
    private String mWelcomPage;

    public RegisterBean() {
    }

    /**
     * A null, empty or non-JSON argument is caught and leaves mBinded at 0, the same as JSON
     * without the key, because optInt gives 0 for a missing key.
     */
    public RegisterBean(String json) {
        try {
            mBinded = new JSONObject(json).optInt("binded");
        } catch (JSONException | NullPointerException e) {
            // 没有 data 时未绑定
        }
    }

    public int getBinded() {
        return mBinded;
    }

    public void setResult(UserOAuthData result) {
        mResult = result;
    }

    public void setShowWelcom(int showWelcom) {
        mShowWelcom = showWelcom;
    }

    public void setWelcomPage(String welcomPage) {
        mWelcomPage = welcomPage;
    }
}
