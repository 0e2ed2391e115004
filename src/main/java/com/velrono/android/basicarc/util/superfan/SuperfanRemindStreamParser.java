/*
 * Deserializes product remind JSON with the shared Gson in GsonUtils. Null or empty input gives
 * null, and malformed JSON throws JsonSyntaxException.
 */
package com.velrono.android.basicarc.util.superfan;

import com.velrono.android.basicarc.model.bean.SuperFanProductRemindDetailBean;
import com.velrono.android.basicarc.util.gson.GsonUtils;

public class SuperfanRemindStreamParser {
    public static SuperFanProductRemindDetailBean parseProductRemind(String data) {
        return GsonUtils.fromJson(data, SuperFanProductRemindDetailBean.class);
    }
}
