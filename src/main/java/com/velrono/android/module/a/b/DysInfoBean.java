package com.velrono.android.module.a.b;

public class DysInfoBean {
    /** Built from the answer's data; no field of it is read in this code. */
    public DysInfoBean(String json) {
    }
}
