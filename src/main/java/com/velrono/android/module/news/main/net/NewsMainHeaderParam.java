/*
 * Builds common-server request parameters for the news header from the template ids and optional
 * mtc and codeId.
 */
package com.velrono.android.module.news.main.net;

import android.content.Context;
import android.text.TextUtils;

import com.velrono.android.basicarc.network.requestParam.AbstractCommonServerParams;

/**
 * 资讯首页头部请求：tpl 为布局的模板 id（逗号分隔），空的 mtc、codeId 不发送
 */
public class NewsMainHeaderParam extends AbstractCommonServerParams {

    public NewsMainHeaderParam(Context context, String tpl, String mtc, String codeId) {
        super(context);
        // tpl is added unconditionally, even when empty or null; example: mtc "" and codeId "7"
        // send only tpl and codeId.
        addParam("tpl", tpl);
        if (!TextUtils.isEmpty(mtc)) {
            addParam("mtc", mtc);
        }
        if (!TextUtils.isEmpty(codeId)) {
            addParam("codeId", codeId);
        }
    }
}
