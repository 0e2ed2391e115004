package com.velrono.protobuf.sf.vo;

import java.io.IOException;

/**
 * 超返/首页混合数据的 protobuf 应答 (手写, 见 src/main/proto/sf_vo.proto). 读法见 BFVOResponse.
 */
public final class MixedResDataBFVOResponse extends BFVOResponse {

    public static MixedResDataBFVOResponse parseFrom(byte[] bytes) throws IOException {
        return read(new MixedResDataBFVOResponse(), bytes);
    }
}
