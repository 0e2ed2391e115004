package com.velrono.android.basicarc.model.bean;

import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.http.NetworkUtils;

/** A payment signature answer; no field of it is read in this code. */
public class PaySignature {
    public static PaySignature parsePaySignature(String json) throws HttpException {
        CommonResponseStruct2 struct = new CommonResponseStruct2(json);
        if (!struct.isSuccessful()) {
            NetworkUtils.dealApiException(struct);
        }
        return new PaySignature();
    }
}
