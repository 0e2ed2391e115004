/*
 * The constructor ignores the data text; the only thing held is a verification set later through
 * setVerification.
 */
package com.velrono.android.basicarc.model.bean;

/**
 * 手机号账户检查应答的 data；需要验证时带上验证信息。
 */
public class ForceRegisterBean {

    private UserVerification mVerification;

    public ForceRegisterBean(String json) {
    }

    public void setVerification(UserVerification verification) {
        mVerification = verification;
    }
}
