/*
 * Deserializes brand detail JSON with the shared Gson in GsonUtils. Null or empty input gives
 * null, and malformed JSON throws JsonSyntaxException.
 */
package com.velrono.android.basicarc.util.superfan;

import com.velrono.android.basicarc.model.bean.SuperfanBrandDetailBean;
import com.velrono.android.basicarc.util.gson.GsonUtils;

public class SuperfanBrandDetailStreamParser {
    public static SuperfanBrandDetailBean parseBrandDetailBean(String data) {
        return GsonUtils.fromJson(data, SuperfanBrandDetailBean.class);
    }
}
