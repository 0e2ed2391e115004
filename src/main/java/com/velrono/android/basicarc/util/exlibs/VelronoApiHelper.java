/*
 * Eager singleton whose getDeviceId returns the ANDROID_ID through Utils.getIMEI. It uses the
 * application instance as context, so callers need none.
 */
package com.velrono.android.basicarc.util.exlibs;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.basicarc.util.Utils;

public class VelronoApiHelper {

    private static final VelronoApiHelper INSTANCE = new VelronoApiHelper();

    public static VelronoApiHelper getInstance() {
        return INSTANCE;
    }

    public String getDeviceId() {
        return Utils.getIMEI(VelronoApplication.instance);
    }
}
