package com.velrono.android.basicarc.model;

import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.http.RequestWapper;
import com.velrono.android.basicarc.network.http.ResponseWrapper;

/** Turns an answer into its bean, from either of its forms (protobuf or JSON). */
public interface DataProcessor<T> {
    T parseAsPb(ResponseWrapper response, RequestWapper request) throws HttpException;

    T parseAsJson(ResponseWrapper response, RequestWapper request) throws HttpException;
}
