package com.velrono.android.basicarc.ui.activity.task;

/**
 * 标记: 持有网络请求的工作者, 随请求交给网络引擎.
 */
public interface FLWorkerCleaner {
}
