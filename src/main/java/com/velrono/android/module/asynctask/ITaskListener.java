package com.velrono.android.module.asynctask;

/**
 * 任务的结果 (onSuccess 或 onException), 之后总有 onFinish; 都在主线程.
 */
public interface ITaskListener {

    void onFinish();

    void onSuccess(Object result);

    void onException(int type, String msg);
}
