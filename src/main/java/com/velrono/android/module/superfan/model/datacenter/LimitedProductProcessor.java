/*
 * Converts the limited-sale answer into a SuperfanLimitedBean through a single JSON shape. JSON
 * answers go to Gson directly. Protobuf answers are walked by hand with CodedInputStream into a
 * JSON array of products, then wrapped as {"products": ...} and given to the same Gson call.
 * readProducts is package-visible, so LimitedDetailProcessor reuses it. At every level the loop
 * reads tags until 0 and skips field numbers it does not know.
 */
package com.velrono.android.module.superfan.model.datacenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;
import com.velrono.android.basicarc.model.DataProcessor;
import com.velrono.android.basicarc.model.PbResponse;
import com.velrono.android.basicarc.model.bean.SuperfanLimitedBean;
import com.velrono.android.basicarc.network.http.FLException;
import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.http.RequestWapper;
import com.velrono.android.basicarc.network.http.ResponseWrapper;
import com.velrono.android.basicarc.util.gson.GsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * The limited-sale products. JSON data: {"products": [product, ...]}. The protobuf data message
 * (inside {@link PbResponse}) carries the same, read into that JSON:
 * LimitedProducts { repeated Product products = 1; }
 * Product { TimeInfo timeInfo = 1; TimeInfo nodeTime = 2; QcodeState qCodeBean = 3; }
 * TimeInfo { int64 startTime = 1; int64 endTime = 2; }   QcodeState { int32 stats = 1; }
 */
public class LimitedProductProcessor implements DataProcessor<SuperfanLimitedBean> {

    public LimitedProductProcessor(Context context) {
    }

    @Override
    public SuperfanLimitedBean parseAsPb(ResponseWrapper response, RequestWapper request) throws HttpException {
        // For example, two products give {"products":[{...},{...}]}, and no products give
        // {"products":[]}.
        return GsonUtils.fromJson("{\"products\":" + readProducts(response) + "}", SuperfanLimitedBean.class);
    }

    /** The products (field 1) of the protobuf data message as a JSON array (LimitedDetailProcessor's too). */
    static String readProducts(ResponseWrapper response) throws HttpException {
        try {
            JSONArray products = new JSONArray();
            // getData yields the bytes of the data message inside the PbResponse envelope.
            CodedInputStream in = CodedInputStream.newInstance(PbResponse.getData(response));
            // readTag returns 0 at the end of input, which ends the loop.
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                if (WireFormat.getTagFieldNumber(tag) == 1) {
                    // Field 1 is length-delimited. Each occurrence holds one Product message,
                    // which is decoded from its own stream and appended in wire order.
                    products.put(readProduct(in.readByteArray()));
                } else {
                    in.skipField(tag);
                }
            }
            return products.toString();
        } catch (IOException | JSONException e) {
            // A malformed stream and a failed JSON put both end as the same data-format
            // FLException.
            throw new FLException(HttpException.MSG_DATA_FORMAT_ERROR);
        }
    }

    private static JSONObject readProduct(byte[] bytes) throws IOException, JSONException {
        JSONObject product = new JSONObject();
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            // Field numbers map to the JSON names the bean expects. If a sub-message field appears
            // twice, put overwrites the earlier value with the later one.
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1:
                    product.put("timeInfo", readNumbers(in.readByteArray(), "startTime", "endTime"));
                    break;
                case 2:
                    product.put("nodeTime", readNumbers(in.readByteArray(), "startTime", "endTime"));
                    break;
                case 3:
                    product.put("qCodeBean", readNumbers(in.readByteArray(), "stats"));
                    break;
                default:
                    in.skipField(tag);
            }
        }
        return product;
    }

    /** A message of number fields 1..n, named in that order. */
    private static JSONObject readNumbers(byte[] bytes, String... names) throws IOException, JSONException {
        JSONObject json = new JSONObject();
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            int field = WireFormat.getTagFieldNumber(tag);
            // Field n takes names[n-1]. For TimeInfo, a varint field 2 with value 5 becomes
            // "endTime":5, and a field 3 is skipped. The wire type is not checked, so each named
            // field must be a varint.
            if (field <= names.length) {
                json.put(names[field - 1], in.readInt64());
            } else {
                in.skipField(tag);
            }
        }
        return json;
    }

    @Override
    public SuperfanLimitedBean parseAsJson(ResponseWrapper response, RequestWapper request) throws HttpException {
        if (TextUtils.isEmpty(response.getContent())) {
            // 304: nothing new since the Last-Modified/ETag sent
            return null;
        }
        // Non-empty content goes through getJsonData, and Gson fills the bean from the data part.
        return GsonUtils.fromJson(DataProcessor.getJsonData(response), SuperfanLimitedBean.class);
    }
}
