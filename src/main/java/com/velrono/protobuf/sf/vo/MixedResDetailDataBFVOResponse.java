package com.velrono.protobuf.sf.vo;

import java.io.IOException;

/**
 * 混合数据详情的 protobuf 应答 (手写, 见 src/main/proto/sf_vo.proto). 读法见 BFVOResponse.
 */
public final class MixedResDetailDataBFVOResponse extends BFVOResponse {

    public static MixedResDetailDataBFVOResponse parseFrom(byte[] bytes) throws IOException {
        return read(new MixedResDetailDataBFVOResponse(), bytes);
    }
}
