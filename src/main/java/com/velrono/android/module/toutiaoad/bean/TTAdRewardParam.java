/*
 * Builds the reward-claim POST body as a Bundle inside the constructor. The same Bundle is handed
 * to the base class through createPostRequestBundle. The user id and token are added only when the
 * login is valid, and any empty value is left out.
 */
package com.velrono.android.module.toutiaoad.bean;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.basicarc.network.requestParam.AbstractCommonServerParams;
import com.velrono.android.basicarc.util.Utils;

/**
 * 激励视频看完后的领奖请求，参数都在 POST 中
 */
public class TTAdRewardParam extends AbstractCommonServerParams {
    private final Bundle mBundle = new Bundle();

    public TTAdRewardParam(Context context, String cd, int rewardAmount, String rewardName, String codeId, String mtc, String source) {
        super(context);
        //如果用户已登录的话，把用户id带上
        if (Utils.isUserOAuthValid()) {
            put("uid", String.valueOf(VelronoApplication.userAuthdata.id));
            put("token", VelronoApplication.userAuthdata.verifyCode);
        }
        put("cd", cd);
        // String.valueOf never yields an empty string, so rewardAmount is always sent, even when
        // it is 0.
        put("rewardAmount", String.valueOf(rewardAmount));
        put("rewardName", rewardName);
        put("codeId", codeId);
        put("mtc", mtc);
        put("source", source);
    }

    private void put(String key, String value) {
        // Null or empty values are dropped rather than sent as blank fields. For example, a source
        // of "" means no source key.
        if (!TextUtils.isEmpty(value)) {
            mBundle.putString(key, value);
        }
    }

    @Override
    protected Bundle createPostRequestBundle() {
        // Returns the field itself rather than a copy, so every call gives the same Bundle.
        return mBundle;
    }
}
