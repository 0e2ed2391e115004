/*
 * Holds IAdapter, the callback through which a request reports its start, end, error or success.
 */
package com.velrono.android.basicarc.controller;

/**
 * 控制器: 持有请求回调接口 IAdapter.
 */
public class AbstractController {

    public interface IAdapter<T> {
        void requestStart();

        void requestEnd();

        void requestError(int code, String msg);

        void requestSuccess(T data);
    }
}
