/*
 * Holds one info string that is set through its setter and not read back here.
 */
package com.velrono.android.basicarc.model.bean;

/**
 * 登录时需要的验证 (验证码); info 是服务端给出的提示.
 */
public class UserVerification {
    private String info;

    public void setInfo(String info) {
        this.info = info;
    }
}
