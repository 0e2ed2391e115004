/*
 * Parses a login answer into credentials and verification state. The string constructor parses
 * first and passes the result to the object constructor, so both paths share one reading. An
 * unreadable input gives an object with all defaults rather than an exception. errorInfo is filled
 * only through its setter.
 */
package com.velrono.android.basicarc.model.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户的登录认证信息. JSON keys: "id", "verifyCode", "showVerification" (1: a verification is needed),
 * "verification" (an object), "code" (e.g. 20018).
 */
public class UserOAuthData {
    public String id;
    public String verifyCode;
    private int showVerification;
    private UserVerification verification;
    private int code;
    private String errorInfo;

    /**
     * A null or non-JSON string makes parse return null, and the object constructor then returns
     * at once, leaving id and verifyCode null and the ints 0.
     */
    public UserOAuthData(String json) {
        this(parse(json));
    }

    public UserOAuthData(JSONObject object) {
        if (object == null) {
            return;
        }
        // The null fallback keeps a missing id as null rather than an empty string; the same holds
        // for verifyCode.
        id = object.optString("id", null);
        verifyCode = object.optString("verifyCode", null);
        // optInt gives 0 for a missing or non-numeric value and coerces a numeric string such as
        // "1" to 1.
        showVerification = object.optInt("showVerification");
        // Only the presence of the object is recorded: its content is not read, so the new
        // UserVerification has no info.
        if (object.optJSONObject("verification") != null) {
            verification = new UserVerification();
        }
        code = object.optInt("code");
    }

    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public int getShowVerification() {
        return showVerification;
    }

    public UserVerification getVerification() {
        return verification;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public int getCode() {
        return code;
    }
}
