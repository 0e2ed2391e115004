package com.velrono.android.basicarc.model.bean.mixed;

/**
 * 超返/首页的混合数据: JSON 应答由 Gson 填充; protobuf 应答时持有 {@link com.velrono.protobuf.sf.vo.MixedResDataBFVOResponse#getData()}
 * 的消息体 (pb proxy)。调用方不读取其它字段。
 */
public class MixedData {

    private transient byte[] mPbProxy;

    public void setPbProxy(byte[] pbProxy) {
        mPbProxy = pbProxy;
    }
}
