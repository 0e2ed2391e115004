package com.velrono.protobuf.sf.vo;

import java.io.IOException;

/**
 * 混合数据推荐商品的 protobuf 应答 (手写, 见 src/main/proto/sf_vo.proto). 读法见 BFVOResponse.
 */
public final class MsfRecomDataBFVOResponse extends BFVOResponse {

    public static MsfRecomDataBFVOResponse parseFrom(byte[] bytes) throws IOException {
        return read(new MsfRecomDataBFVOResponse(), bytes);
    }
}
