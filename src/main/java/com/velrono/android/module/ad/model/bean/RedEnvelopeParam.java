package com.velrono.android.module.ad.model.bean;

import android.content.Context;

import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;
import com.velrono.android.basicarc.util.CommonDecryptUtil;

import java.util.Map;

/**
 * 抢红包的请求; 地址由 setApi 给出. GET 参数带签名 sn.
 */
public class RedEnvelopeParam extends AbstractRequestParams {

    public RedEnvelopeParam(Context context) {
        super(context);
    }

    /**
     * GET 参数加上 sn: 对其余参数的签名 (sn 自身不在签名内).
     */
    public Map<String, String> getNetRequestGetBundleWithSign() {
        Map<String, String> map = getNetRequestGetBundle();
        // Values are cut to 120 characters only inside the signed text; the map keeps them whole.
        // The salt follows the last value with no &.
        map.put("sn", CommonDecryptUtil.signWithMD5(map, 120, "SIGN_SALT_PLACEHOLDER"));
        return map;
    }
}
