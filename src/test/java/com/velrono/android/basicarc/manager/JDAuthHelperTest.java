/*
 * Checks JDAuthHelper's two log lines and its needAuth decision. The decision depends on the
 * static configResource and on a last-authorisation time stored in preferences, so tearDown resets
 * the config to an empty bean for the next test.
 */
package com.velrono.android.basicarc.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.base.model.storage.preference.VelronoPreference;
import com.velrono.android.basicarc.util.VelronoUtils;
import com.velrono.android.basicarc.util.gson.GsonUtils;
import com.velrono.android.module.resource.model.bean.ConfigResourceBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class JDAuthHelperTest {

    @After
    public void tearDown() {
        VelronoApplication.configResource = new ConfigResourceBean();
    }

    private static void config(String json) {
        VelronoApplication.configResource = GsonUtils.fromJson(json, ConfigResourceBean.class);
    }

    /** needAuth with the last authorisation the given seconds ago (retried if a second ticks meanwhile). */
    private static boolean needAuthAfter(long seconds) {
        while (true) {
            long now = VelronoUtils.getCurrentTimeSeconds();
            VelronoPreference.saveLong(VelronoApplication.instance, "jd_auth_interval", now - seconds);
            boolean need = JDAuthHelper.needAuth();
            // If the clock ticked between saving and checking, needAuth may have seen one more
            // second than intended, which matters at the 3600/3601 boundary, so the attempt is
            // repeated.
            if (VelronoUtils.getCurrentTimeSeconds() == now) {
                return need;
            }
        }
    }

    @Test
    public void authEventsGoToTheUserActionLog() {
        JDAuthHelper.recordAuthLogin(VelronoApplication.instance);
        JDAuthHelper.recordAuthfailed(VelronoApplication.instance);
        assertEquals(Arrays.asList("KeplerAuthLogin", "KeplerAuth {state=error}"),
                ShadowLog.getLogsForTag("UserActLog").stream().map(item -> item.msg).collect(Collectors.toList()));
    }

    @Test
    public void authIsDueOnlyPastTheConfiguredIntervalWithTheSwitchOpen() {
        // With no silentAccess interval configured, even a gap of 100000 seconds never makes
        // authorisation due.
        assertFalse(needAuthAfter(100000));

        config("{\"silentAccess\":{\"intervalAuth\":3600}}");
        assertFalse(needAuthAfter(3600));
        // With intervalAuth 3600, an authorisation exactly 3600 seconds ago is not due and one
        // 3601 seconds ago is, so the elapsed time must strictly exceed the interval.
        assertTrue(needAuthAfter(3601));

        // closeJdkeplerAuth set to 1 turns the check off whatever the elapsed time.
        config("{\"silentAccess\":{\"intervalAuth\":3600},\"switchs\":{\"closeJdkeplerAuth\":1}}");
        assertFalse(needAuthAfter(3601));
    }
}
