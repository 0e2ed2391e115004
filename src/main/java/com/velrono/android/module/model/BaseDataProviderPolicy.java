/*
 * Subclasses decide in start when to call the callback's cache and remote loads, so setCallback
 * must come before start.
 */
package com.velrono.android.module.model;

/**
 * 数据加载策略: start 时按策略回调读缓存和/或请求后台.
 */
public abstract class BaseDataProviderPolicy {

    protected DataProviderPolicyCallback mCallback;

    public void setCallback(DataProviderPolicyCallback callback) {
        mCallback = callback;
    }

    public abstract void start();
}
