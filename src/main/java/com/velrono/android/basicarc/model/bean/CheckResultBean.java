package com.velrono.android.basicarc.model.bean;

import com.velrono.android.basicarc.network.http.HttpException;

/**
 * 无效订单重查的结果; 调用方不读取字段.
 */
public class CheckResultBean {

    /** 应答须是 {status, info, data}, 否则 FLException(MSG_DATA_FORMAT_ERROR) */
    public static CheckResultBean extractFromJsonStr(String json) throws HttpException {
        new CommonResponseStruct2(json);
        return new CheckResultBean();
    }
}
