/*
 * Counts live and visible activities through lifecycle callbacks registered on the Application, so
 * init must run before any activity is created for both counts to start at zero and stay in step.
 * The started count going from 0 to 1 tells every registered callback the app is in the
 * foreground, and falling back to 0 tells them it is in the background. The created count reaching
 * 0 tells them the app quits. Callbacks are called in the order they were registered, and one
 * registered twice is called twice.
 */
package com.velrono.android.base.general.system;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟踪应用的 Activity: 第一个 Activity 可见时回到前台, 最后一个不可见时退到后台, 最后一个销毁时退出.
 */
public class AppStatus implements Application.ActivityLifecycleCallbacks {

    private static final AppStatus sDefault = new AppStatus();

    private final List<AppStateChangeCallback> mCallbacks = new ArrayList<>();
    // 存活的 Activity 数与可见的 Activity 数
    private int mCreatedCount;
    private int mStartedCount;

    public static AppStatus defaultStatusObj() {
        return sDefault;
    }

    public void init(Application application) {
        mCreatedCount = 0;
        mStartedCount = 0;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void registerAppStateChangeCallback(AppStateChangeCallback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mCreatedCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment: the test sees the old count, so only the first start notifies; a second
        // activity starting over a visible one moves 1 to 2 silently.
        if (mStartedCount++ == 0) {
            for (AppStateChangeCallback callback : mCallbacks) {
                callback.backToForeground(true);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement: notifies only when the last visible activity stops, as the count goes
        // from 1 to 0.
        if (--mStartedCount == 0) {
            for (AppStateChangeCallback callback : mCallbacks) {
                callback.backToBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (--mCreatedCount == 0) {
            for (AppStateChangeCallback callback : mCallbacks) {
                callback.onAppQuit();
            }
        }
    }
}
