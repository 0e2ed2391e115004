/*
 * Gives the app's channel name, which is the constant VelronoConfig.APP_MARKET_NAME.
 */
package com.velrono.android.basicarc.manager;

import com.velrono.android.basicarc.util.VelronoConfig;

public class ChannelManager {

    /** 应用的渠道 */
    public static class VelronoChannel {

        public static String getNameInfo() {
            return VelronoConfig.APP_MARKET_NAME;
        }
    }
}
