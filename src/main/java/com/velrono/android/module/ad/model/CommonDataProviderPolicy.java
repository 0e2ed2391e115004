/*
 * Data provider policy whose start drives the inherited mCallback. The type fixed at construction
 * decides whether cached data is loaded before the remote request.
 */
package com.velrono.android.module.ad.model;

import com.velrono.android.module.model.BaseDataProviderPolicy;

/**
 * 默认策略先给缓存再请求后台; 刷新策略 (类型 1) 只请求后台.
 */
public class CommonDataProviderPolicy extends BaseDataProviderPolicy {

    private static final int POLICY_DEFAULT = 0;
    private static final int POLICY_REFRESH = 1;

    private final int mPolicyType;

    public CommonDataProviderPolicy() {
        this(POLICY_DEFAULT);
    }

    public CommonDataProviderPolicy(int policyType) {
        mPolicyType = policyType;
    }

    @Override
    public void start() {
        // Only type 1 skips the cache. Any other value, including 0 or an unknown 2, calls
        // onLoadCacheData first and then onLoadRemoteData, in that order.
        if (mPolicyType != POLICY_REFRESH) {
            mCallback.onLoadCacheData();
        }
        mCallback.onLoadRemoteData();
    }
}
