/*
 * Request parameters where the caller fills the public uid, pid and t fields.
 * createGetRequestBundle then adds them to the GET parameters built by the superclass.
 */
package com.velrono.android.basicarc.network.requestParam;

import android.content.Context;

import java.util.Map;

/**
 * 使用超返插码: 用户 uid, 商品 pid, 时间 t (秒).
 */
public class SuperfanQcodeUseParam extends AbstractRequestParams {

    public String uid;
    public String pid;
    public String t;

    public SuperfanQcodeUseParam(Context context) {
        super(context);
    }

    @Override
    protected Map<String, String> createGetRequestBundle() {
        // Fields still unset when the bundle is built are put as null values. Any key of the same
        // name already produced by the superclass is replaced.
        Map<String, String> map = super.createGetRequestBundle();
        map.put("uid", uid);
        map.put("pid", pid);
        map.put("t", t);
        return map;
    }
}
