package com.velrono.android.basicarc.model;

import com.velrono.android.basicarc.model.bean.CommonResponseStruct2;
import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.http.NetworkUtils;
import com.velrono.android.basicarc.network.http.RequestWapper;
import com.velrono.android.basicarc.network.http.ResponseWrapper;

/** Turns an answer into its bean, from either of its forms (protobuf or JSON). */
public interface DataProcessor<T> {
    T parseAsPb(ResponseWrapper response, RequestWapper request) throws HttpException;

    T parseAsJson(ResponseWrapper response, RequestWapper request) throws HttpException;

    /** The data of a successful JSON answer, as text; otherwise the API's error is thrown. */
    static String getJsonData(ResponseWrapper response) throws HttpException {
        CommonResponseStruct2 struct = new CommonResponseStruct2(response.getContent());
        if (!struct.isSuccessful()) {
            NetworkUtils.dealApiException(struct);
        }
        return struct.getData();
    }
}
