package com.velrono.android.basicarc.model;

import android.content.Context;

import com.velrono.android.base.model.storage.preference.VelronoPreference;
import com.velrono.android.basicarc.network.http.HttpException;
import com.velrono.android.basicarc.network.io.VelronoApi;
import com.velrono.android.basicarc.network.requestParam.AbstractRequestParams;
import com.velrono.android.basicarc.util.Utils;
import com.velrono.android.basicarc.util.VelronoUtils;
import com.velrono.android.basicarc.util.gson.GsonUtils;
import com.velrono.android.module.ad.model.CommonDataProviderPolicy;
import com.velrono.android.module.ad.model.CommonDataProviderTask;
import com.velrono.android.module.model.BaseDataProvider;
import com.velrono.android.module.model.DataProviderCallback;
import com.velrono.android.module.model.DataProviderPolicyCallback;

/**
 * Loads one backend answer of type T by a CommonDataProviderPolicy: the backend's data is kept
 * under the cache name, and the time of that fetch under the interval key. While the interval has
 * not run out since then, a load that gave data from the cache does not ask the backend again.
 */
public class CommonFetchDataProvider<T> extends BaseDataProvider {

    /**
     * 两次请求后台的最短间隔（秒）
     */
    private static final long INTERVAL = 10 * 60;

    private final Class<T> mClass;
    private final String mCacheName;
    private String mIntervalKey;

    public CommonFetchDataProvider(Context context, Class<T> clazz, String cacheName) {
        super(context);
        mClass = clazz;
        mCacheName = cacheName;
    }

    public void setIntervalKey(String intervalKey) {
        mIntervalKey = intervalKey;
    }

    /**
     * @param type the policy type: 1 asks the backend only, any other gives the cache first
     */
    public void loadData(int type, final AbstractRequestParams params, final DataProviderCallback<T> callback) {
        CommonDataProviderPolicy policy = new CommonDataProviderPolicy(type);
        policy.setCallback(new DataProviderPolicyCallback() {
            private boolean mCacheGiven;

            @Override
            public void onLoadRemoteData() {
                if (mCacheGiven && mIntervalKey != null
                        && VelronoUtils.getCurrentTimeSeconds() - VelronoPreference.getLong(mContext, mIntervalKey, 0) < INTERVAL) {
                    return;
                }
                new FetchTask(mContext, params, callback).execute2();
            }

            @Override
            public void onLoadCacheData() {
                final T result = GsonUtils.fromJson(Utils.loadCacheData(mCacheName), mClass);
                mCacheGiven = result != null;
                mHandler.post(() -> callback.onCacheDataSuccess(result));
            }
        });
        policy.start();
    }

    private class FetchTask extends CommonDataProviderTask<T> {

        FetchTask(Context context, AbstractRequestParams params, DataProviderCallback<T> callback) {
            super(context, params, callback);
        }

        @Override
        protected T getContent() throws HttpException {
            T result = VelronoApi.getInstance(mContext).getDataWithGet(mParams, mClass, mCacheName, false);
            if (result != null && mIntervalKey != null) {
                VelronoPreference.saveLong(mContext, mIntervalKey, VelronoUtils.getCurrentTimeSeconds());
            }
            return result;
        }
    }
}
