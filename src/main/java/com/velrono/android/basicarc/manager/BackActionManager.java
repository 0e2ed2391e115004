/*
 * Decides whether the back key on a page should be intercepted to open another scheme, in
 * particular the super-fan "sfmain" screen. The constructor works out from the back-action URL ba,
 * the disableba flag and the scheme name whether this page returns to sfmain. If so, it raises a
 * static count shared by all instances, and onDestroy lowers it again. onBackPress uses that count
 * and SuperFanActivity.isCreated to let the page close normally when sfmain is already open or
 * another page will lead back to it. Otherwise it opens the target itself and returns true.
 */
package com.velrono.android.basicarc.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.velrono.android.base.general.util.VelronoUrl;
import com.velrono.android.basicarc.util.VelronoConfig;
import com.velrono.android.basicarc.util.Utils;
import com.velrono.android.basicarc.util.superfan.SuperFanUtils;
import com.velrono.android.lib.R;
import com.velrono.android.module.superfan.activity.SuperFanActivity;

/**
 * 返利原app，supervip界面之间返回键逻辑处理
 */
public class BackActionManager {

    private String ba;
    private String disableba;
    private String schemeName;
    private Activity activity;
    /**
     * Number of live instances whose isBackSfMain is true; shared across all pages.
     */
    private static int backSfMainCount;
    private boolean isBackSfMain;//是否返回返利app金券界面

    /**
     * checkIsBackSfMain runs here and may raise the shared count, so each instance needs exactly
     * one matching onDestroy call.
     */
    public BackActionManager(Activity activity, String schemeName, String ba,
                                    String disableba) {
        this.activity = activity;
        this.schemeName = schemeName;
        this.ba = ba;
        this.disableba = disableba;
        checkIsBackSfMain();
    }

    private void checkIsBackSfMain() {
        if (!TextUtils.isEmpty(ba)) {
            VelronoUrl base = new VelronoUrl(ba);
            // Native-page paths name their target in the "name" query parameter, web paths in
            // "nn"; either equal to "sfmain" marks this page.
            if ("/app/show/native".equals(base.getPath()) ||
                    "/client/go/native".equals(base.getPath())) {
                if ("sfmain".equals(base.getQueryParameter("name"))) {
                    isBackSfMain = true;
                }
            } else if ("/app/show/web".equals(base.getPath()) ||
                    "/client/go/explorer".equals(base.getPath())) {
                if ("sfmain".equals(base.getQueryParameter("nn"))) {
                    isBackSfMain = true;
                }
            }
        } else {
            // disableba is consulted only when ba is empty; "1" keeps the flag false even for a
            // super-fan scheme.
            if ("1".equals(disableba)) {
                isBackSfMain = false;
            } else if (SuperFanUtils.isSuperFanModule(schemeName)) {
                isBackSfMain = true;
            }
        }

        if (isBackSfMain) {
            backSfMainCount++;
        }
    }

    /**
     * Undoes the increment made in the constructor; skipping it leaves the count too high and
     * later pages stop intercepting back.
     */
    public void onDestroy() {
        if (isBackSfMain) {
            backSfMainCount--;
        }
    }

    /**
     * 是否拦截返回键请求
     */
    public boolean onBackPress() {
        // Returns true only when it has opened a scheme itself; false lets the caller's normal
        // back handling close the page.
        if (!TextUtils.isEmpty(ba)) {
            if (!isBackSfMain) {
                // 拦截返回键操作
                Utils.openVelronoScheme(activity, ba, null);
                return true;
            } else if (SuperFanActivity.isCreated || backSfMainCount > 1) {
                // 如果SuperFanActivity存在，则无需拦截
                return false;
            } else {
                Utils.openVelronoScheme(activity, ba, null);
                return true;
            }
        } else if (isBackSfMain) {
            // 如果SuperFanActivity存在或者还有其他需返回金券界面的页面，则直接关闭该activity，否则
            // 进入SuperFanActivity
            if (SuperFanActivity.isCreated
                    || backSfMainCount > 1) {
                return false;
            }

            // 跳转超级返回首页金券main界面
            String sfMainUrl = VelronoConfig.VELRONO_SCHEME + "://m.app.example/app/show/native?name=sfmain";
            // Example: ba empty and a super-fan scheme give a count of 1; with SuperFanActivity
            // not created, back opens sfmain with need_anim=3 and returns true. With two such
            // pages open, the count is 2 and the first back returns false.
            Utils.openVelronoScheme(activity, addAnimParam(sfMainUrl), null);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Empty input gives null. Otherwise need_anim is set to 3, replacing any existing value, so
     * "...?need_anim=1" becomes "...?need_anim=3".
     */
    public static String addAnimParam(String ba) {
        if (TextUtils.isEmpty(ba)) {
            return null;
        }
        VelronoUrl velronoUrl = new VelronoUrl(ba);
        velronoUrl.addOrReplaceQuery("need_anim", String.valueOf(3));
        return velronoUrl.getUrl();
    }

    public static void startBaAnim(Activity activity) {
        // push_right_out is passed as the enter animation and push_right_in as the exit animation
        // of overridePendingTransition.
        activity.overridePendingTransition(R.anim.push_right_out, R.anim.push_right_in);
    }
}
