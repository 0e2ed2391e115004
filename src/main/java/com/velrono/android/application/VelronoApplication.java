package com.velrono.android.application;

import android.app.Application;

import com.velrono.android.basicarc.model.bean.UserOAuthData;
import com.velrono.android.module.resource.model.bean.ConfigResourceBean;

/**
 * The app's Application: holds the process-wide state the rest of the code reads.
 */
public class VelronoApplication extends Application {

    public static VelronoApplication instance;
    /** The signed-in user's auth data; null while nobody is signed in. */
    public static UserOAuthData userAuthdata;
    /** The resource config; defaults (all switches 0) until the config load at start replaces it. */
    public static ConfigResourceBean configResource = new ConfigResourceBean();
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
