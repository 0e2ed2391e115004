package com.velrono.android.basicarc.model.bean;

public class BrandStruct {
    /** Built from the answer's data; no field of it is read in this code. */
    public BrandStruct(String json) {
    }
}
