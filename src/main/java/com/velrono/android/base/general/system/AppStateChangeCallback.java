/*
 * Callbacks that AppStatus calls when the app comes to the foreground, goes to the background or
 * quits; AppStatus passes true for hasActivity.
 */
package com.velrono.android.base.general.system;

import android.app.Activity;
import android.os.Bundle;

/**
 * 应用前后台与退出的回调, 由 {@link AppStatus} 发出.
 */
public interface AppStateChangeCallback {

    void backToForeground(boolean hasActivity);

    void backToBackground();

    void backByHomeKey(boolean hasActivity);

    void onAppUICreated(Activity curAct, Bundle savedInstanceState);

    void lastActivityHide(Activity lastActivity);

    void onAppQuit();
}
