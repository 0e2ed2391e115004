/*
 * Builds the encrypted POST body for the news read endpoint. getPostContent puts the login data
 * and any non-empty fields into an insertion-ordered map. It signs that map with
 * CommonDecryptUtil.signWithMD5 and stores the result under "sn", then encrypts the whole map.
 * createPostRequestBundle places that string in a Bundle under "content". No GET parameters are
 * built.
 */
package com.velrono.android.module.news.detail.model.params;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.basicarc.network.requestParam.AbstractCommonServerParams;
import com.velrono.android.basicarc.util.CommonDecryptUtil;
import com.velrono.android.basicarc.util.Utils;
import com.velrono.android.basicarc.util.exlibs.FMAgentDataGetter;

import java.util.LinkedHashMap;
import java.util.Map;

public class NewsReadParam extends AbstractCommonServerParams {
    private String mUrl;
    private String mMtc;
    private String mCodeId;
    private final String mTitle;
    private final int mType;
    private final String mCircle;
    /**
     * Unlike the string fields, time and type are always sent, even when 0.
     */
    private final int mTime;
    private final String mId;

    public NewsReadParam(Context context, String url, String mtc, String codeId, String title, int type, String circle, int time, String id) {
        super(context);
        setApi("https://api.example/gw/public/v1/toutiao/read.htm");
        this.mUrl = url;
        this.mMtc = mtc;
        this.mCodeId = codeId;
        this.mTitle = title;
        this.mType = type;
        this.mCircle = circle;
        this.mTime = time;
        this.mId = id;
    }

    @Override
    protected Bundle createPostRequestBundle() {
        // The body is one encrypted string, not separate Bundle entries per field.
        Bundle bundle = new Bundle();
        String postContent = getPostContent();
        bundle.putString("content", postContent);
        return bundle;
    }

    private String getPostContent() {
        // Insertion order is kept, so the keys reach signWithMD5 and encrypt in the order put
        // below. The initial capacity is only a hint and the map grows past four entries.
        LinkedHashMap<String, String> params = new LinkedHashMap<>(4);

        //如果用户已登录的话，把用户id带上
        if (Utils.isUserOAuthValid()) {
            params.put("uid", String.valueOf(VelronoApplication.userAuthdata.id));
            if (!TextUtils.isEmpty(VelronoApplication.userAuthdata.verifyCode)) {
                params.put("token", VelronoApplication.userAuthdata.verifyCode);
            }
        }
        if(!TextUtils.isEmpty(mTitle)) {
            params.put("title",mTitle);
        }
        if(!TextUtils.isEmpty(mId)) {
            params.put("id",mId);
        }
        if(!TextUtils.isEmpty(mCircle)) {
            params.put("circle",mCircle);
        }
        // Example: logged out, title "A", time 0, type 1, everything else empty gives {title=A,
        // time=0, type=1}, and then sn is added.
        params.put("time",String.valueOf(mTime));
        params.put("type", String.valueOf(mType));

        if(!TextUtils.isEmpty(mUrl))
            params.put("url", mUrl);

        // The blackbox value is read fresh for each request and left out when empty.
        String blackbox = FMAgentDataGetter.getBlackbox();
        if (!TextUtils.isEmpty(blackbox)) {
            params.put("blackbox", blackbox);
        }

        if (!TextUtils.isEmpty(mMtc)) {
            params.put("mtc", mMtc);
        }

        if (!TextUtils.isEmpty(mCodeId)) {
            params.put("codeId", mCodeId);
        }

        // The signature is computed before "sn" is added, so sn is not part of its own input.
        // Moving this put above the sign call would change what gets signed.
        String commonSign = CommonDecryptUtil.signWithMD5(params, 120, "SIGN_SALT_PLACEHOLDER");
        params.put("sn", commonSign);

        // Both the signed fields and sn are encrypted together, and the result becomes the
        // "content" value.
        return CommonDecryptUtil.encrypt("ENCRYPT_KEY_PLACEHOLDER", params);
    }

    @Override
    protected Map<String, String> createGetRequestBundle() {
        // Returning null means this request carries no GET parameters.
        return null;
    }
}
