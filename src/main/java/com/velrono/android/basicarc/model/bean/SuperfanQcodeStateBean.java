package com.velrono.android.basicarc.model.bean;

/**
 * 插码状态 (Gson): 0 正常, 1 可插码, 2 不可插码, 3 已使用.
 */
public class SuperfanQcodeStateBean {
    private int stats;

    public int getStats() {
        return stats;
    }
}
