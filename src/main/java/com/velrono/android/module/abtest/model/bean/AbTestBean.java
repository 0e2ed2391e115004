package com.velrono.android.module.abtest.model.bean;

import com.velrono.android.basicarc.network.http.HttpException;

import org.json.JSONObject;

/**
 * 注册应答里下发的 A/B 测试 ("abtest"); 没有时不能构造.
 */
public class AbTestBean {

    /**
     * A null object is rejected with an HttpException carrying MSG_DATA_ERROR. Any non-null object
     * passes.
     */
    public AbTestBean(JSONObject json) throws HttpException {
        if (json == null) {
            throw new HttpException(HttpException.MSG_DATA_ERROR);
        }
    }
}
