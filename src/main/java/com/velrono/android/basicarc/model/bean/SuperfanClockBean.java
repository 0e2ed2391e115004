package com.velrono.android.basicarc.model.bean;

public class SuperfanClockBean {
    /** Built from the answer's data; no field of it is read in this code. */
    public SuperfanClockBean(String json) {
    }
}
