package com.velrono.android.module.superfan.model.datacenter;

import android.content.Context;

import com.velrono.android.basicarc.model.DataProcessor;
import com.velrono.android.basicarc.model.PbResponse;
import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.http.RequestWapper;
import com.velrono.android.basicarc.network.http.ResponseWrapper;
import com.velrono.android.basicarc.util.gson.GsonUtils;
import com.velrono.android.module.superfan.search.result.model.bean.SFSearchResultBean;

/**
 * The superfan search result from either form. The protobuf form is a {@link PbResponse}; no field of its data
 * message is read in this code, so only its status and info are.
 */
public class SearchResultProcessor implements DataProcessor<SFSearchResultBean> {

    public SearchResultProcessor(Context context) {
    }

    @Override
    public SFSearchResultBean parseAsPb(ResponseWrapper response, RequestWapper request) throws HttpException {
        PbResponse.getData(response);
        return new SFSearchResultBean();
    }

    @Override
    public SFSearchResultBean parseAsJson(ResponseWrapper response, RequestWapper request) throws HttpException {
        return GsonUtils.fromJson(DataProcessor.getJsonData(response), SFSearchResultBean.class);
    }
}
