/*
 * Stateless singleton for silent authorization. getBean reads the silentAccess config from
 * VelronoApplication.configResource on every call, so it reflects whatever config is loaded at
 * that moment. switchOpened is true exactly when JDSDKManager reports its auth switch as not
 * closed.
 */
package com.velrono.android.basicarc.silent.access;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.basicarc.manager.JDSDKManager;
import com.velrono.android.basicarc.silent.access.bean.SilentAccessBean;

/**
 * 静默授权: 配置来自启动时加载的资源配置, 开关即授权开关.
 */
public class JDSilentAccessManager {

    private static final JDSilentAccessManager INSTANCE = new JDSilentAccessManager();

    public static JDSilentAccessManager getInstance() {
        return INSTANCE;
    }

    public SilentAccessBean getBean() {
        return VelronoApplication.configResource.getSilentAccess();
    }

    public boolean switchOpened() {
        return !JDSDKManager.getInstance().authSwitchClosed();
    }
}
