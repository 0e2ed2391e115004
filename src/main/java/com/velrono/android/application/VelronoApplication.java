package com.velrono.android.application;

import android.app.Application;
import android.util.DisplayMetrics;

import com.velrono.android.base.general.system.AppStatus;
import com.velrono.android.basicarc.model.bean.UserOAuthData;
import com.velrono.android.module.anr.ANRWatchDogManager;
import com.velrono.android.module.resource.general.util.ResourceUtils;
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
        DisplayMetrics dm = getResources().getDisplayMetrics();
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;
        // ANR 检测等待资源配置加载完成和前后台切换
        ANRWatchDogManager.getInstance().init();
        AppStatus.defaultStatusObj().init(this);
        ResourceUtils.loadConfig(this);
    }
}
