/*
 * Turns a brands answer into a BrandStruct. For a JSON answer, the data string is passed to
 * BrandStruct. For a protobuf answer, BrandStruct is built from an empty JSON object.
 */
package com.velrono.android.module.superfan.model.datacenter;

import android.content.Context;

import com.velrono.android.basicarc.model.DataProcessor;
import com.velrono.android.basicarc.model.PbResponse;
import com.velrono.android.basicarc.model.bean.BrandStruct;
import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.http.RequestWapper;
import com.velrono.android.basicarc.network.http.ResponseWrapper;

/**
 * 超返品牌列表, 两种应答形式. protobuf 形式是 {@link PbResponse}; 本工程不读取其数据消息的任何字段,
 * 所以只读它的 status 和 info.
 */
public class BrandsProcessor implements DataProcessor<BrandStruct> {

    public BrandsProcessor(Context context) {
    }

    @Override
    public BrandStruct parseAsPb(ResponseWrapper response, RequestWapper request) throws HttpException {
        // The returned data bytes are dropped. The call is kept so that the envelope's status and
        // info are still read.
        PbResponse.getData(response);
        return new BrandStruct("{}");
    }

    @Override
    public BrandStruct parseAsJson(ResponseWrapper response, RequestWapper request) throws HttpException {
        // getJsonData picks the data part out of the JSON answer before BrandStruct parses it.
        return new BrandStruct(DataProcessor.getJsonData(response));
    }
}
