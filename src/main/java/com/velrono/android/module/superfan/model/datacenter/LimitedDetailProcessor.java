package com.velrono.android.module.superfan.model.datacenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.velrono.android.basicarc.model.DataProcessor;
import com.velrono.android.basicarc.model.bean.SuperfanProductBean;
import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.http.RequestWapper;
import com.velrono.android.basicarc.network.http.ResponseWrapper;
import com.velrono.android.basicarc.util.gson.GsonUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 限时抢商品详情 (limitedProductsDetail) 的应答解析, 两种形式.
 * <p>
 * JSON: {"status": 1, "info": "", "data": [商品, ...]}, 商品即 SuperfanProductBean 的 Gson 形式.
 * <p>
 * protobuf: 数据消息 LimitedDetail { repeated Product products = 1; }, Product 同
 * {@link LimitedProductProcessor}, 读成同样的 JSON 数组.
 */
public class LimitedDetailProcessor implements DataProcessor<List<SuperfanProductBean>> {

    private static final Type LIST_TYPE = new TypeToken<List<SuperfanProductBean>>() {
    }.getType();

    public LimitedDetailProcessor(Context context) {
    }

    @Override
    public List<SuperfanProductBean> parseAsPb(ResponseWrapper response, RequestWapper request)
            throws HttpException {
        return GsonUtils.fromJson(LimitedProductProcessor.readProducts(response), LIST_TYPE);
    }

    @Override
    public List<SuperfanProductBean> parseAsJson(ResponseWrapper response, RequestWapper request)
            throws HttpException {
        return GsonUtils.fromJson(DataProcessor.getJsonData(response), LIST_TYPE);
    }
}
