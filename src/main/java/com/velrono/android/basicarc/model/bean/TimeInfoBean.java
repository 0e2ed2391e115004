/*
 * Holds a time span whose start and end have getters only; each reads 0 when the JSON gave no
 * value.
 */
package com.velrono.android.basicarc.model.bean;

/**
 * 一段时间 (秒), Gson.
 */
public class TimeInfoBean {
    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
