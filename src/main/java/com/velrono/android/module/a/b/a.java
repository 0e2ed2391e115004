package com.velrono.android.module.a.b;

public class a {
    /** Built from the answer's data; no field of it is read in this code. */
    public a(String json) {
    }
}
