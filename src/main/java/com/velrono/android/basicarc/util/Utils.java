/*
 * Static helpers for login state, device and install ids, preference storage, opening URIs and
 * cancelling tasks. The storage helpers all go through VelronoPerference and keep their data apart
 * by key prefix (activity_v5_, sf_limit_entry_, cache_). Helpers that take no Context use
 * VelronoApplication.instance, so the application must already be created.
 */
package com.velrono.android.basicarc.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.basicarc.network.io.VelronoPerference;
import com.velrono.android.basicarc.ui.activity.task.FLGenericTask;

import java.util.UUID;

/**
 * 通用工具.
 */
public class Utils {

    /** 用户已登录: 有认证数据且带 id 与 verifyCode. */
    public static boolean isUserOAuthValid() {
        // All three checks are needed: an auth object whose id or verifyCode is empty still counts
        // as logged out.
        return VelronoApplication.userAuthdata != null
                && !TextUtils.isEmpty(VelronoApplication.userAuthdata.id)
                && !TextUtils.isEmpty(VelronoApplication.userAuthdata.verifyCode);
    }

    /** 设备标识: 系统不再给出 IMEI, 用 ANDROID_ID. */
    public static String getIMEI(Context context) {
        return getSrcureId(context);
    }

    /** 本机首次使用时生成并保存的 UUID. */
    public static String getUUID(Context context) {
        String uuid = VelronoPerference.getString(context, "fl_uuid", null);
        // An empty saved value is treated like a missing one, so a new UUID is generated and saved
        // until a non-empty value is stored.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            VelronoPerference.saveString(context, "fl_uuid", uuid);
        }
        return uuid;
    }

    public static String getSrcureId(Context context) {
        // ANDROID_ID comes from the system, unlike the UUID from getUUID, which is stored through
        // VelronoPerference. It can be null if the system has none.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void spSave(String key, String value, Context context) {
        VelronoPerference.saveString(context, key, value);
    }

    /** 以 ACTION_VIEW 打开 url (应用内的 scheme 或网页), extras 可为 null. */
    public static void openVelronoScheme(Activity activity, String url, Bundle extras) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Throws ActivityNotFoundException when no activity handles the URI.
        activity.startActivity(intent);
    }

    public static void cancelTask(AsyncTask<?, ?, ?> task) {
        // An FLGenericTask is cancelled through cancelAndClean. Any other task is cancelled with
        // interruption. A null task is ignored.
        if (task instanceof FLGenericTask) {
            ((FLGenericTask<?>) task).cancelAndClean();
        } else if (task != null) {
            task.cancel(true);
        }
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(PackageInfo packageInfo) {
        return packageInfo.versionCode;
    }

    /** 读出 saveActivityV5 存下的广告位数据; magic 不同时没有数据. */
    public static String loadActivityV5(String pos, String magic) {
        // The key joins pos and magic, so pos home with magic m1 reads activity_v5_home_m1. Data
        // saved under another magic is never returned here.
        return VelronoPerference.getString(VelronoApplication.instance, "activity_v5_" + pos + "_" + magic, null);
    }

    public static void saveActivityV5(String pos, String magic, String data) {
        VelronoPerference.saveString(VelronoApplication.instance, "activity_v5_" + pos + "_" + magic, data);
    }

    public static boolean isTablet() {
        // Masks the size bits of screenLayout. LARGE and XLARGE both count as tablet, NORMAL and
        // SMALL do not.
        return (VelronoApplication.instance.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void saveSFLimitEntry(String magic, String data) {
        VelronoPerference.saveString(VelronoApplication.instance, "sf_limit_entry_" + magic, data);
    }

    public static void saveCacheData(String key, String data) {
        VelronoPerference.saveString(VelronoApplication.instance, "cache_" + key, data);
    }

    /** 读出 saveCacheData 存下的数据, 没有时 null. */
    public static String loadCacheData(String key) {
        return VelronoPerference.getString(VelronoApplication.instance, "cache_" + key, null);
    }
}
