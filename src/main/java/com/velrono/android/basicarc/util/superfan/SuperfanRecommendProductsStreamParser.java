/*
 * Deserializes recommended-product JSON with the shared Gson in GsonUtils. Null or empty input
 * gives null, and malformed JSON throws JsonSyntaxException.
 */
package com.velrono.android.basicarc.util.superfan;

import com.velrono.android.basicarc.model.bean.SuperfanProductRecommend;
import com.velrono.android.basicarc.util.gson.GsonUtils;

public class SuperfanRecommendProductsStreamParser {
    public static SuperfanProductRecommend parseProductRecommend(String data) {
        return GsonUtils.fromJson(data, SuperfanProductRecommend.class);
    }
}
