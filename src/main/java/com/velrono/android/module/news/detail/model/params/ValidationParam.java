/*
 * Builds the encrypted, signed POST body for the news validate endpoint. It follows the same steps
 * as the read request: ordered map, MD5 signature under "sn", encrypt, and store under "content".
 * It carries fewer fields: no circle, time or blackbox.
 */
package com.velrono.android.module.news.detail.model.params;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.basicarc.network.requestParam.AbstractCommonServerParams;
import com.velrono.android.basicarc.util.CommonDecryptUtil;
import com.velrono.android.basicarc.util.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ValidationParam extends AbstractCommonServerParams {
    private String mUrl;
    private String mMtc;
    private String mCodeId;
    private final String mTitle;
    private final int mType;
    private final String mId;

    public ValidationParam(Context context, String url, String mtc, String codeId, String title, int type, String id) {
        super(context);
        setApi("https://api.example/gw/public/v1/toutiao/validate.htm");
        this.mUrl = url;
        this.mMtc = mtc;
        this.mCodeId = codeId;
        this.mTitle = title;
        this.mType = type;
        this.mId = id;
    }

    @Override
    protected Bundle createPostRequestBundle() {
        Bundle bundle = new Bundle();
        String postContent = getPostContent();
        bundle.putString("content", postContent);
        return bundle;
    }

    /**
     * Key order is uid, token, url, id, mtc, codeId, title, type, and then sn. Each key except
     * type and sn is skipped when its value is empty or logged out.
     */
    private String getPostContent() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>(4);

        //如果用户已登录的话，把用户id带上
        if (Utils.isUserOAuthValid()) {
            params.put("uid", String.valueOf(VelronoApplication.userAuthdata.id));
            if (!TextUtils.isEmpty(VelronoApplication.userAuthdata.verifyCode)) {
                params.put("token", VelronoApplication.userAuthdata.verifyCode);
            }
        }
        if(!TextUtils.isEmpty(mUrl)) {
            params.put("url", mUrl);
        }
        if(!TextUtils.isEmpty(mId)) {
            params.put("id",mId);
        }

        if (!TextUtils.isEmpty(mMtc)) {
            params.put("mtc", mMtc);
        }

        if (!TextUtils.isEmpty(mCodeId)) {
            params.put("codeId", mCodeId);
        }
        if(!TextUtils.isEmpty(mTitle)) {
            params.put("title",mTitle);
        }
        // type is the only field put unconditionally, so a logged-out call with every string empty
        // still signs {type=…}.
        params.put("type", String.valueOf(mType));
        // Signing happens before sn is put, so the signature covers every field except itself.
        String commonSign = CommonDecryptUtil.signWithMD5(params, 120, "SIGN_SALT_PLACEHOLDER");
        params.put("sn", commonSign);
        return CommonDecryptUtil.encrypt("ENCRYPT_KEY_PLACEHOLDER", params);
    }

    @Override
    protected Map<String, String> createGetRequestBundle() {
        // No GET parameters, so the request goes out only through the POST bundle.
        return null;
    }
}
