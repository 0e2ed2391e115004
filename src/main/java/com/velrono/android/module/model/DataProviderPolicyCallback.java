/*
 * The two loads a policy can trigger; nothing here fixes their order or how often they run.
 */
package com.velrono.android.module.model;

/**
 * 策略决定何时读缓存, 何时请求后台.
 */
public interface DataProviderPolicyCallback {

    void onLoadRemoteData();

    void onLoadCacheData();
}
