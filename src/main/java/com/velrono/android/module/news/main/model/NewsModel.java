/*
 * Fetches the layout and header data for the news main screen. loadLayoutData builds request
 * parameters from login state, mtc and codeId, then hands them to one shared
 * CommonFetchDataProvider. loadHeaderData joins the layout's template ids into a comma list and
 * runs a GetNewsMainHeaderTask, forwarding only its success and error results to the caller's
 * callback. A layout bean is needed before header data can be requested.
 */
package com.velrono.android.module.news.main.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.basicarc.controller.AbstractController;
import com.velrono.android.basicarc.model.CommonFetchDataProvider;
import com.velrono.android.basicarc.model.bean.dljsonbeans.LayoutTemplatesBean;
import com.velrono.android.basicarc.network.requestParam.CommonRequestServerParams;
import com.velrono.android.basicarc.util.Utils;
import com.velrono.android.module.model.DataProviderCallback;
import com.velrono.android.module.news.main.model.bean.NewsMainHeaderResponseBean;
import com.velrono.android.module.news.main.model.bean.NewsMainLayoutBean;
import com.velrono.android.module.news.main.net.GetNewsMainHeaderTask;

import java.util.List;

public class NewsModel {

    private CommonFetchDataProvider<NewsMainLayoutBean> mLayoutProvider;

    public NewsModel() {
        // One provider is built per model and reused by every loadLayoutData call, so its cache
        // name and interval key are fixed here.
        mLayoutProvider = new CommonFetchDataProvider<>(VelronoApplication.instance, NewsMainLayoutBean.class, "news_main_cache");
        mLayoutProvider.setIntervalKey("news_layout.json");
    }

    public void loadLayoutData(final int type, String mtc, String codeId, final DataProviderCallback<NewsMainLayoutBean> callback) {
        CommonRequestServerParams param = new CommonRequestServerParams(VelronoApplication.instance);
        // uid and token are sent only while the user's OAuth data is valid. Otherwise the request
        // goes out without them.
        if (Utils.isUserOAuthValid()) {
            param.addParam("uid", String.valueOf(VelronoApplication.userAuthdata.id));
            param.addParam("token", VelronoApplication.userAuthdata.verifyCode);
        }
        // A null or empty mtc or codeId is left out of the request rather than sent blank.
        if (!TextUtils.isEmpty(mtc)) {
            param.addParam("mtc", mtc);
        }
        if (!TextUtils.isEmpty(codeId)) {
            param.addParam("codeId", codeId);
        }
        param.setApi("https://news.example/gw/public/v1/toutiao/layout.htm");
        mLayoutProvider.loadData(type, param, callback);
    }

    public void loadHeaderData(@NonNull NewsMainLayoutBean layoutBean, @Nullable String mtc, String codeId, final GetHeaderDataCallback callback) {
        GetNewsMainHeaderTask task = new GetNewsMainHeaderTask(VelronoApplication.instance, buildTpl(layoutBean), mtc, codeId, new AbstractController.IAdapter<NewsMainHeaderResponseBean>() {
            // Start and end notifications are ignored. Errors and results are passed on only when
            // callback is non-null.
            @Override
            public void requestStart() {

            }

            @Override
            public void requestEnd() {

            }

            @Override
            public void requestError(int errorCode, String message) {
                if (callback != null) {
                    callback.requestError(errorCode, message);
                }
            }

            @Override
            public void requestSuccess(NewsMainHeaderResponseBean result) {
                if (callback != null) {
                    callback.requestSuccess(result);
                }
            }
        });
        task.execute2();
    }

    private String buildTpl(@NonNull NewsMainLayoutBean layoutBean) {
        List<LayoutTemplatesBean> lstLayoutTpl = layoutBean.getLayoutTemplatesBeans();
        if (lstLayoutTpl != null) {
            StringBuilder builder = new StringBuilder();
            // Template ids are joined with commas, so ids 4 and 9 give 4,9. A null or empty
            // template list gives an empty string.
            for (LayoutTemplatesBean templatesBean : lstLayoutTpl) {
                builder.append(templatesBean.getId()).append(",");
            }
            // The length check skips trimming when nothing was appended, and the trim removes the
            // trailing comma.
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
                return builder.toString();
            }
        }
        return "";
    }

    public void onDestroy() {

    }

    public interface GetHeaderDataCallback {

        void requestSuccess(NewsMainHeaderResponseBean body);

        void requestError(int errorCode, String message);
    }
}
