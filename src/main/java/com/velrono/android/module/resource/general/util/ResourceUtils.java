/*
 * Loads the resource config on a background task and stores a non-null result in
 * VelronoApplication.configResource. It then passes each task callback on to every listener in one
 * static list. The success, error and finish callbacks each loop over that same list, so a
 * listener hears every load that ends after it was registered.
 */
package com.velrono.android.module.resource.general.util;

import android.content.Context;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.basicarc.model.bean.CommonResponseStruct2;
import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.http.NetworkUtils;
import com.velrono.android.basicarc.network.io.VelronoApi;
import com.velrono.android.basicarc.ui.activity.task.FLGenericTask;
import com.velrono.android.basicarc.util.gson.GsonUtils;
import com.velrono.android.module.asynctask.ITaskListener;
import com.velrono.android.module.resource.model.bean.ConfigResourceBean;
import com.velrono.android.module.resource.model.provider.requestparam.GetResourceParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源配置: 启动时在后台加载到 VelronoApplication.configResource, 之后通知每个已注册的监听者.
 */
public class ResourceUtils {

    /**
     * The list is shared by all loads, and nothing in this class ever removes from it. A listener
     * registered twice is called twice for each callback.
     */
    private static final List<ITaskListener> sListeners = new ArrayList<>();

    public static void registerListener(ITaskListener listener) {
        sListeners.add(listener);
    }

    public static void loadConfig(Context context) {
        new LoadConfigTask(context).execute2();
    }

    private static class LoadConfigTask extends FLGenericTask<ConfigResourceBean> {

        LoadConfigTask(Context context) {
            super(context);
        }

        @Override
        protected ConfigResourceBean getContent() throws HttpException {
            // A null key adds no "key" parameter, so the default resource is requested.
            String json = VelronoApi.getInstance(ctx).getResourcesData2(new GetResourceParam(ctx, null));
            CommonResponseStruct2 vo = new CommonResponseStruct2(json);
            // On a failed status the response goes to NetworkUtils.dealApiException. If that call
            // returns, null becomes the task result.
            if (vo.isSuccessful()) {
                return GsonUtils.fromJson(vo.getData(), ConfigResourceBean.class);
            }
            NetworkUtils.dealApiException(vo);
            return null;
        }

        @Override
        protected void onSuccess(ConfigResourceBean result) {
            // A null result keeps the previous global config, but listeners are still called with
            // null.
            if (result != null) {
                VelronoApplication.configResource = result;
            }
            // The config is stored before the listeners run, so they can read
            // VelronoApplication.configResource in their callbacks.
            for (ITaskListener listener : sListeners) {
                listener.onSuccess(result);
            }
        }

        @Override
        protected void onAnyError(int code, String msg) {
            // Listeners get onException with the same code and message the task reported.
            for (ITaskListener listener : sListeners) {
                listener.onException(code, msg);
            }
        }

        @Override
        protected void onTaskFinished() {
            for (ITaskListener listener : sListeners) {
                listener.onFinish();
            }
        }
    }
}
