package com.velrono.android.module.model;

/**
 * 数据提供者的回调: 缓存数据 (可能为 null) 与后台数据, 都在主线程.
 */
public interface DataProviderCallback<T> {

    void onCacheDataSuccess(T data);

    void onDataSuccess(T data);

    void onDataError(int code, String msg);
}
