/*
 * Singleton helper around the JD app and Kepler SDK. It checks whether the JD app is installed at
 * a minimum version code. It counts authorization attempts per day in preferences and decides from
 * that count and a remote switch whether to authorize. It posts listener callbacks onto the UI
 * thread and logs authorization and cart-page events through UserActLogCenter.
 */
package com.velrono.android.basicarc.manager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.IntRange;
import android.text.TextUtils;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.basicarc.network.io.VelronoPerference;
import com.velrono.android.basicarc.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class JDSDKManager {
    private static final String VELRONO_APP_ID = "YOUR_KEPLER_APP_ID";
    private static final String UA_SUCCESS = "success";
    private static final String UA_FAIL = "fails";

    private static final String EVENT_SHOW_CART_STATE_SUC = "suc";
    private static final String EVENT_SHOW_CART_STATE_FAIL = "fail";
    private static final String EVENT_SHOW_CART_TYPE_H5 = "h5";
    private static final String EVENT_SHOW_CART_TYPE_NATIVE = "native";

    private static final int TIMEOUT = 15;

    /** 授权次数记录 */
    private static final String AUTH_DATE = "jd_auth_date";
    /**
     * Preference keys for the day of the last attempt and the attempt count on that day;
     * clearAuthInfo removes both.
     */
    private static final String AUTH_TIMES = "jd_auth_times";

    /** 京东的包名 */
    public static final String JD_PACKAGE_NAME = "com.jingdong.app.mall";

    private static JDSDKManager INSTANCE;

    private JDSDKManager() {
    }

    /**
     * Double-checked locking so only one instance is created even when first called from several
     * threads.
     */
    public static JDSDKManager getInstance() {
        if (null == INSTANCE) {
            synchronized (JDSDKManager.class) {
                if (null == INSTANCE) {
                    INSTANCE = new JDSDKManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 用户是否安装了京东
     */
    public static boolean isJdInstalled() {
        try {
            // getPackageInfo throws when the package is absent, so the catch below is the usual
            // "not installed" path.
            PackageInfo pi = VelronoApplication.instance.getPackageManager().getPackageInfo(JD_PACKAGE_NAME,
                    PackageManager.GET_CONFIGURATIONS);
            if (pi == null) {
                return false;
            }
            // An installed JD app below version code 20450 counts as not installed.
            return Utils.getVersionCode(pi) >= 20450;
        } catch (Exception e) {
            return false;
        }
    }

    public interface OnAuthListener {

        void authStart();

        void authSuccess();

        void authFail();

        void authCanceled();
    }

    /**
     * Each callback helper posts to the Activity's UI thread, and the null check runs inside the
     * posted runnable, so a null listener is simply skipped.
     */
    private void callbackStartOnUiThread(Activity activity, OnAuthListener onAuthListener) {
        activity.runOnUiThread(() -> {
            if (null != onAuthListener)
                onAuthListener.authStart();
        });
    }

    private void callbackCanceledOnUiThread(Activity activity, OnAuthListener onAuthListener) {
        activity.runOnUiThread(() -> {
            if (null != onAuthListener)
                onAuthListener.authCanceled();
        });
    }

    private void callbackSuccessOnUiThread(Activity activity, OnAuthListener onAuthListener) {
        activity.runOnUiThread(() -> {
            if (null != onAuthListener)
                onAuthListener.authSuccess();
        });
    }

    private void callbackFailOnUiThread(Activity activity, OnAuthListener onAuthListener) {
        activity.runOnUiThread(() -> {
            if (null != onAuthListener)
                onAuthListener.authFail();
        });
    }

    /**
     * Saves the new day first, then the count: the same day adds one, a new day restarts at 1.
     * Example: beforeDate 5, currDate 5, times 2 gives 3; currDate 6 gives 1.
     */
    private int updateAuthTimes(int beforeDate, int currDate, int times) {

        VelronoPerference.saveInt(VelronoApplication.instance, AUTH_DATE, currDate);

        if (beforeDate == currDate) {
            times += 1;
        } else {
            times = 1;
        }
        VelronoPerference.saveInt(VelronoApplication.instance, AUTH_TIMES, times);

        return times;

    }

    public void clearAuthInfo() {
        VelronoPerference.remove(VelronoApplication.instance, AUTH_DATE);
        VelronoPerference.remove(VelronoApplication.instance, AUTH_TIMES);
    }

    /**
     * Auth is needed only when the switch is not closed and the limit is positive, and then either
     * the day changed or today's count is under the limit. Example: limit 3, same day, times 3
     * gives false; a new day gives true.
     */
    private boolean isNeedAuth(int beforeD, int currD, int times, int timeLimit) {
        return !authSwitchClosed() && timeLimit > 0 && (currD != beforeD || timeLimit > times);
    }

    /**
     * Closed only when the remote config flag equals exactly 1; any other value leaves
     * authorization on.
     */
    public boolean authSwitchClosed(){
        return VelronoApplication.configResource.getSwitchs().getCloseJdkeplerAuth()==1;
    }

    /**
     * Logs the state with the number of attempts so far as "reqtimes".
     */
    private void recordJdAuth(String state, int requestTimes) {
        Map<String, String> map = new HashMap<>();
        map.put("state", state);
        map.put("reqtimes", String.valueOf(requestTimes));
        UserActLogCenter.onEvent(VelronoApplication.instance, "jd_kpl_authorization", map);
    }

    /**
     * errMsg is added only when non-empty, so success events carry just the type and state.
     */
    private void recordShowCartState(String type, String state, String errMsg) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("state", state);
        if (!TextUtils.isEmpty(errMsg))
            map.put("errMsg", errMsg);
        UserActLogCenter.onEvent(VelronoApplication.instance, "show_jd_cart", map);
    }

    private void jdLoginWithTimes(Activity activity, OnAuthListener onAuthListener, int retryTimes) {
    }

    public void handleAuth(final Context context, final OnAuthListener onAuthListener) {
    }

    public void openCartPage() {
    }

    public void openCartWebViewPage() {
    }

    public boolean openJdApp(Context context, String link, @IntRange(from = 0, to = 1) int openType) {
        return true;
    }

}
