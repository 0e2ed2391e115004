/*
 * Gives one protobuf reply its own PbResponse type. The private constructor leaves parseFrom as
 * the only way to create it, and parseFrom passes the raw bytes unchanged to PbResponse, letting
 * its IOException propagate.
 */
package com.velrono.protobuf.sf.vo;

import com.velrono.android.basicarc.model.PbResponse;

import java.io.IOException;

/**
 * 超返/首页混合数据的 protobuf 应答 (手写, 见 src/main/proto/sf_vo.proto). 读法见 PbResponse.
 */
public final class MixedResDataBFVOResponse extends PbResponse {

    private MixedResDataBFVOResponse(byte[] bytes) throws IOException {
        super(bytes);
    }

    public static MixedResDataBFVOResponse parseFrom(byte[] bytes) throws IOException {
        return new MixedResDataBFVOResponse(bytes);
    }
}
