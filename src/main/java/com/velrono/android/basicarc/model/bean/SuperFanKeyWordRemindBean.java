package com.velrono.android.basicarc.model.bean;

public class SuperFanKeyWordRemindBean {
    /** Built from the answer's data; no field of it is read in this code. */
    public SuperFanKeyWordRemindBean(String json) {
    }
}
