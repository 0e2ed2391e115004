package com.velrono.android.module.dispatch;

public class DispatchData {
    /** Built from the answer's data; no field of it is read in this code. */
    public DispatchData(String json) {
    }
}
