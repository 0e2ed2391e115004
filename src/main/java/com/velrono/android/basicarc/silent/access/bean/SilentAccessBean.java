package com.velrono.android.basicarc.silent.access.bean;

/**
 * 静默授权的配置 (资源配置里的 silentAccess): intervalAuth 为两次授权的间隔 (秒).
 */
public class SilentAccessBean {
    private long intervalAuth;

    public long getIntervalAuth() {
        return intervalAuth;
    }
}
