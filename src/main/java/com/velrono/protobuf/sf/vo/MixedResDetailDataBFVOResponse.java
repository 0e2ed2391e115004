/*
 * Gives the detail reply its own PbResponse type. Instances come only from parseFrom, which passes
 * the bytes straight to the PbResponse constructor and propagates any IOException from reading
 * them.
 */
package com.velrono.protobuf.sf.vo;

import com.velrono.android.basicarc.model.PbResponse;

import java.io.IOException;

/**
 * 混合数据详情的 protobuf 应答 (手写, 见 src/main/proto/sf_vo.proto). 读法见 PbResponse.
 */
public final class MixedResDetailDataBFVOResponse extends PbResponse {

    private MixedResDetailDataBFVOResponse(byte[] bytes) throws IOException {
        super(bytes);
    }

    public static MixedResDetailDataBFVOResponse parseFrom(byte[] bytes) throws IOException {
        return new MixedResDetailDataBFVOResponse(bytes);
    }
}
