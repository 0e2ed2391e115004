package com.velrono.android.basicarc.manager;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.module.resource.manager.ResourceLmeManager;

public class LaunchManager {

    /** 上次存下的资源配置 (key 同 GetResourceParam 的 key), 没有时为 null */
    public static String loadGetResourceCacheString(String key) {
        return new ResourceLmeManager(VelronoApplication.instance, key).getStoredContent();
    }
}
