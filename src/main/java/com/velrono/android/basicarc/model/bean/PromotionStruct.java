package com.velrono.android.basicarc.model.bean;

/** A promotion (Gson-mapped); no field of it is read in this code. */
public class PromotionStruct {
    /** Mends the parsed fields; no field is kept here, so there is nothing to mend. */
    public void checkData() {
    }
}
