/*
 * Holds a context and a main-looper Handler; results posted through mHandler run on the main
 * thread, and destroy removes any not yet run.
 */
package com.velrono.android.module.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 数据提供者的基类: 结果经 mHandler 回到主线程.
 */
public class BaseDataProvider {

    protected Context mContext;
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    public BaseDataProvider(Context context) {
        mContext = context;
    }

    /** 丢弃尚未送出的回调 */
    public void destroy() {
        // A null token removes every pending callback and message of this handler.
        mHandler.removeCallbacksAndMessages(null);
    }
}
