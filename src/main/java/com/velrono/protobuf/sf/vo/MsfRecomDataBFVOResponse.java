package com.velrono.protobuf.sf.vo;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

/**
 * 混合数据推荐商品的 protobuf 应答 (手写, 见 src/main/proto/sf_vo.proto). 读出的字段:
 * 1 status (string, "1" 为成功), 3 data (bytes: 数据的消息体, 交给 MixedRecommendData.setPbProxy); 其余跳过.
 */
public final class MsfRecomDataBFVOResponse {

    private String mStatus = "";
    private byte[] mData = new byte[0];

    public static MsfRecomDataBFVOResponse parseFrom(byte[] bytes) throws IOException {
        MsfRecomDataBFVOResponse response = new MsfRecomDataBFVOResponse();
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            if (WireFormat.getTagFieldNumber(tag) == 1) {
                response.mStatus = in.readString();
            } else if (WireFormat.getTagFieldNumber(tag) == 3) {
                response.mData = in.readByteArray();
            } else {
                in.skipField(tag);
            }
        }
        return response;
    }

    public String getStatus() {
        return mStatus;
    }

    public byte[] getData() {
        return mData;
    }
}
