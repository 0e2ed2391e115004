package com.velrono.android.basicarc.model.bean.mixed;

/**
 * 混合数据的推荐商品: JSON 应答由 Gson 填充; protobuf 应答时持有 {@link com.velrono.protobuf.sf.vo.MsfRecomDataBFVOResponse#getData()}
 * 的消息体 (pb proxy)。调用方不读取其它字段。
 */
public class MixedRecommendData {

    private transient byte[] mPbProxy;

    public void setPbProxy(byte[] pbProxy) {
        mPbProxy = pbProxy;
    }
}
