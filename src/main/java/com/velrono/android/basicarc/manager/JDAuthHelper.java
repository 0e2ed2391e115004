/*
 * Logs analytics events for the JD Kepler login authorization and decides from the silent-access
 * settings whether a new authorization is due. Each record method sends one UserActLogCenter
 * event, and most add a "state" value. needAuth reads the configured interval from
 * JDSilentAccessManager and the last authorization time stored in preferences under
 * "jd_auth_interval".
 */
package com.velrono.android.basicarc.manager;

import android.app.Activity;
import android.content.Context;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.base.model.storage.preference.VelronoPreference;
import com.velrono.android.basicarc.silent.access.JDSilentAccessManager;
import com.velrono.android.basicarc.silent.access.bean.SilentAccessBean;
import com.velrono.android.basicarc.util.VelronoUtils;

import java.util.HashMap;
import java.util.Map;

public class JDAuthHelper {

    public static void jdAuth(final Activity activity, final AuthCallback callback) {
    }

    /**
     * 即将进行京东登录授权，记录进行京东登录的次数
     */
    public static void recordAuthLogin(Context context) {
        UserActLogCenter.onEvent(context, "KeplerAuthLogin");
    }

    /**
     * 记录授权成功的标识
     */
    public static void recordAuthSucceeded(Context context) {
        // "KeplerAuth" is shared by success and failure; only the "state" value ("success" or
        // "error") tells them apart.
        Map<String, String> map = new HashMap<String, String>();
        map.put("state", "success");
        UserActLogCenter.onEvent(context, "KeplerAuth", map);
    }

    /**
     * 记录授权失败的标识
     */
    public static void recordAuthfailed(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("state", "error");
        UserActLogCenter.onEvent(context, "KeplerAuth", map);
    }

    /**
     * 返回是否需要授权  true: 需要授权
     */
    public static boolean needAuth() {
        boolean needAuth = false;
        SilentAccessBean silentAccessBean = JDSilentAccessManager.getInstance().getBean();
        // No config, or an interval of 0 or less, means authorization is never required.
        if (silentAccessBean != null && silentAccessBean.getIntervalAuth() > 0) {
            long intervalTime = silentAccessBean.getIntervalAuth();
            long lastAuthTs = VelronoPreference.getLong(VelronoApplication.instance, "jd_auth_interval", 0);
            // Needed only when the switch is open and more seconds than the interval have passed
            // since the stored time. Example: interval 86400, last 1000, now 90000 gives 89000 >
            // 86400, so true. The default 0 makes the first check pass.
            if (JDSilentAccessManager.getInstance().switchOpened()
                    && VelronoUtils.getCurrentTimeSeconds() - lastAuthTs > intervalTime) {
                needAuth = true;
            }
        }
        return needAuth;
    }

    /**
     * 授权检测验证失败
     */
    public static void recordAuthCheckFail(Context ctx) {
        // "KeplerAuthCheck" records the check outcome; "checkFail" and "owned" are its two states.
        Map<String, String> map = new HashMap<String, String>();
        map.put("state", "checkFail");
        UserActLogCenter.onEvent(ctx, "KeplerAuthCheck", map);
    }

    /**
     * 授权状态已拥有
     */
    public static void recordAuthOwned(Context ctx) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("state", "owned");
        UserActLogCenter.onEvent(ctx, "KeplerAuthCheck", map);
    }


    /**
     * Result callback for the JD account authorization.
     */
    public interface AuthCallback {
        /**
         * 京东账号授权成功
         */
        void authSuccess();

        /**
         * 京东账号授权失败
         */
        void authFail();
    }


}
