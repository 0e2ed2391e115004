package com.velrono.protobuf.sf.vo;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

/**
 * 超返/首页混合数据 protobuf 应答的共同读法 (手写, 见 src/main/proto/sf_vo.proto). 读出的字段:
 * 1 status (string, "1" 为成功), 3 data (bytes: 数据的消息体, 交给 Mixed*Data.setPbProxy); 其余跳过.
 */
abstract class BFVOResponse {

    String mStatus = "";
    byte[] mData = new byte[0];

    static <T extends BFVOResponse> T read(T response, byte[] bytes) throws IOException {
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
