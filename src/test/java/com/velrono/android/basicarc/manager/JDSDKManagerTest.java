/*
 * Verifies isJdInstalled by registering a fake package under JD_PACKAGE_NAME with the shadow of
 * the application's package manager. It checks three cases in turn: no package at all, a version
 * just below the threshold, and the threshold itself.
 */
package com.velrono.android.basicarc.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.velrono.android.application.VelronoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JDSDKManagerTest {

    @SuppressWarnings("deprecation")
    private static void installJd(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = JDSDKManager.JD_PACKAGE_NAME;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = JDSDKManager.JD_PACKAGE_NAME;
        shadowOf(VelronoApplication.instance.getPackageManager()).installPackage(info);
    }

    @Test
    public void jdCountsAsInstalledFromVersion20450() {
        assertFalse(JDSDKManager.isJdInstalled());
        installJd(20449);
        assertFalse(JDSDKManager.isJdInstalled());
        // 20449 is rejected and 20450 accepted, so the check requires a version code of at least
        // 20450.
        installJd(20450);
        assertTrue(JDSDKManager.isJdInstalled());
    }
}
