package com.velrono.android.module.superfan.model.datacenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;
import com.velrono.android.basicarc.model.DataProcessor;
import com.velrono.android.basicarc.model.PbResponse;
import com.velrono.android.basicarc.model.bean.CommonResponseStruct2;
import com.velrono.android.basicarc.model.bean.SuperfanProductBean;
import com.velrono.android.basicarc.network.http.FLException;
import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.http.NetworkUtils;
import com.velrono.android.basicarc.network.http.RequestWapper;
import com.velrono.android.basicarc.network.http.ResponseWrapper;
import com.velrono.android.basicarc.util.gson.GsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 限时抢商品详情 (limitedProductsDetail) 的应答解析, 两种形式.
 * <p>
 * JSON: {"status": 1, "info": "", "data": [商品, ...]}, 商品即 SuperfanProductBean 的 Gson 形式.
 * <p>
 * protobuf: {@link PbResponse}, 其数据消息 (字段号) 读成同样的 JSON 数组:
 * <pre>
 * message LimitedDetail { repeated Product products = 1; }
 * message Product { TimeInfo timeInfo = 1; TimeInfo nodeTime = 2; QcodeState qCodeBean = 3; }
 * message TimeInfo { int64 startTime = 1; int64 endTime = 2; }   // 秒
 * message QcodeState { int32 stats = 1; }
 * </pre>
 */
public class LimitedDetailProcessor implements DataProcessor<List<SuperfanProductBean>> {

    private static final Type LIST_TYPE = new TypeToken<List<SuperfanProductBean>>() {
    }.getType();

    public LimitedDetailProcessor(Context context) {
    }

    @Override
    public List<SuperfanProductBean> parseAsPb(ResponseWrapper response, RequestWapper request)
            throws HttpException {
        try {
            JSONArray products = new JSONArray();
            CodedInputStream in = CodedInputStream.newInstance(PbResponse.getData(response));
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                if (WireFormat.getTagFieldNumber(tag) == 1) {
                    products.put(readProduct(in));
                } else {
                    in.skipField(tag);
                }
            }
            return GsonUtils.fromJson(products.toString(), LIST_TYPE);
        } catch (IOException | JSONException e) {
            throw new FLException(FLException.MSG_DATA_FORMAT_ERROR);
        }
    }

    @Override
    public List<SuperfanProductBean> parseAsJson(ResponseWrapper response, RequestWapper request)
            throws HttpException {
        CommonResponseStruct2 struct = new CommonResponseStruct2(response.getContent());
        if (!struct.isSuccessful()) {
            NetworkUtils.dealApiException(struct);
        }
        return GsonUtils.fromJson(struct.getData(), LIST_TYPE);
    }

    private static JSONObject readProduct(CodedInputStream in) throws IOException, JSONException {
        JSONObject product = new JSONObject();
        int oldLimit = in.pushLimit(in.readRawVarint32());
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1:
                    product.put("timeInfo", readVarints(in, "startTime", "endTime"));
                    break;
                case 2:
                    product.put("nodeTime", readVarints(in, "startTime", "endTime"));
                    break;
                case 3:
                    product.put("qCodeBean", readVarints(in, "stats"));
                    break;
                default:
                    in.skipField(tag);
            }
        }
        in.popLimit(oldLimit);
        return product;
    }

    /**
     * 读一个只有整数字段的子消息: 字段号 n 的值存为 keys[n - 1].
     */
    private static JSONObject readVarints(CodedInputStream in, String... keys)
            throws IOException, JSONException {
        JSONObject object = new JSONObject();
        int oldLimit = in.pushLimit(in.readRawVarint32());
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            int number = WireFormat.getTagFieldNumber(tag);
            if (number <= keys.length && WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_VARINT) {
                object.put(keys[number - 1], in.readInt64());
            } else {
                in.skipField(tag);
            }
        }
        in.popLimit(oldLimit);
        return object;
    }
}
