package com.velrono.android.module.mainsearch.input.model.protobuf;

import android.content.Context;

import com.velrono.android.basicarc.model.DataProcessor;
import com.velrono.android.basicarc.model.PbResponse;
import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.http.RequestWapper;
import com.velrono.android.basicarc.network.http.ResponseWrapper;
import com.velrono.android.basicarc.util.gson.GsonUtils;
import com.velrono.android.module.mainsearch.input.model.MainSearchPreLayoutBean;

/**
 * The main search page's layout from either form. The protobuf form is a {@link PbResponse}; no field of its data
 * message is read in this code, so only its status and info are.
 */
public class MainSearchPreLayoutProcessor implements DataProcessor<MainSearchPreLayoutBean> {

    public MainSearchPreLayoutProcessor(Context context) {
    }

    @Override
    public MainSearchPreLayoutBean parseAsPb(ResponseWrapper response, RequestWapper request) throws HttpException {
        PbResponse.getData(response);
        return new MainSearchPreLayoutBean();
    }

    @Override
    public MainSearchPreLayoutBean parseAsJson(ResponseWrapper response, RequestWapper request) throws HttpException {
        return GsonUtils.fromJson(DataProcessor.getJsonData(response), MainSearchPreLayoutBean.class);
    }
}
