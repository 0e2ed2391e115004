/*
 * Gives the recommendation reply its own PbResponse type. The private constructor makes parseFrom
 * the only entry point, and parseFrom hands the bytes to PbResponse, propagating its IOException.
 */
package com.velrono.protobuf.sf.vo;

import com.velrono.android.basicarc.model.PbResponse;

import java.io.IOException;

/**
 * 混合数据推荐商品的 protobuf 应答 (手写, 见 src/main/proto/sf_vo.proto). 读法见 PbResponse.
 */
public final class MsfRecomDataBFVOResponse extends PbResponse {

    private MsfRecomDataBFVOResponse(byte[] bytes) throws IOException {
        super(bytes);
    }

    public static MsfRecomDataBFVOResponse parseFrom(byte[] bytes) throws IOException {
        return new MsfRecomDataBFVOResponse(bytes);
    }
}
