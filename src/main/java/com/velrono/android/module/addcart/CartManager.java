/*
 * Keeps a process-wide set of platform keys whose initialisation succeeded, turns string resource
 * ids into tip text through the application instance, and declares the callback shapes for
 * actions, login and initialisation.
 */
package com.velrono.android.module.addcart;

import com.velrono.android.application.VelronoApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * 加车: 记下已初始化成功的平台 (如 "544"), 给出提示文字, 以及各平台的回调.
 */
public class CartManager {

    /**
     * Static, so one set serves the whole process; adding a platform twice keeps one entry, and
     * initFailed drops it again.
     */
    private static final Set<String> sInitedPlatforms = new HashSet<>();

    static void initSuccess(String platform) {
        sInitedPlatforms.add(platform);
    }

    static void initFailed(String platform) {
        sInitedPlatforms.remove(platform);
    }

    static String obtainTip(int resId) {
        return VelronoApplication.instance.getString(resId);
    }

    public interface ActionCallback {
        boolean onSuccess(int code, String msg);

        boolean onError(int code, String msg);
    }

    public interface LoginCallback {
        void onAuthSuccess();

        void onAuthFailed(int code, String msg);
    }

    public interface InitCallback {
        void onSuccess();

        void onFailure(int code, String msg);
    }
}
