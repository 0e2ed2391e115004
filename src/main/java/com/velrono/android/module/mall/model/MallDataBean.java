package com.velrono.android.module.mall.model;

public class MallDataBean {
    /** Built from the answer's data; no field of it is read in this code. */
    public MallDataBean(String json) {
    }
}
