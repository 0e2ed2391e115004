/*
 * Drives ANRWatchDogManager through the application's own startup, with a class-wide LocalServer
 * answering the resource config path. Its state is read from the log lines under the manager's
 * tag, counted by prefix through ShadowLog. The test turns checkAnr on by answering a new config
 * and reloading it. It then blocks the main thread while advancing uptime, and checks the reports,
 * the cap on recorded logs and the stop in the background.
 */
package com.velrono.android.module.anr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.module.resource.general.util.ResourceUtils;
import com.velrono.android.module.resource.model.bean.ConfigResourceBean;
import com.velrono.android.testutil.LocalServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The main thread counts as blocked while the test neither idles the main looper nor lets the tick run;
 * the watchdog measures uptime, which the test advances.
 */
@RunWith(RobolectricTestRunner.class)
public class ANRWatchDogManagerTest {

    private static final String CONFIG_PATH = "/gw/general/collection.htm";
    /**
     * It is class-wide so that it is answering before each test's application loads its config.
     */
    private static LocalServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        // the resource config the application loads at start: switch off
        sServer = LocalServer.start().answer(CONFIG_PATH, config(0));
    }

    @AfterClass
    public static void stopServer() {
        sServer.close();
    }

    @After
    public void tearDown() {
        // This resets the global config so the switch does not leak into other tests.
        VelronoApplication.configResource = new ConfigResourceBean();
    }

    private static String config(int checkAnr) {
        return "{\"status\":1,\"info\":\"\",\"data\":{\"switchs\":{\"checkAnr\":" + checkAnr + "}}}";
    }

    private static long logs(String prefix) {
        return ShadowLog.getLogsForTag(ANRWatchDogManager.TAG).stream().filter(item -> item.msg.startsWith(prefix)).count();
    }

    /**
     * It polls up to 1000 times at 10 ms; runMainThread false leaves the main looper alone, so the
     * main thread stays counted as blocked.
     */
    private static void await(BooleanSupplier done, boolean runMainThread) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            if (runMainThread) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void blockedMainThreadIsReportedAtMostFiveTimesWhileSwitchedOnInFront() throws Exception {
        // This waits until the startup config has been handled with the switch off.
        await(() -> logs("onFinish: checkAnr = false") == 1, true);
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
        Thread.sleep(300);
        // With checkAnr off, 2.5 s of blocked uptime produces no report.
        assertEquals(0, logs("onApplicationNotResponding"));

        sServer.answer(CONFIG_PATH, config(1));
        ResourceUtils.loadConfig(VelronoApplication.instance);
        await(() -> logs("onFinish: checkAnr = true") == 1, true);
        for (int i = 1; i <= 6; i++) {
            // the watchdog's tick is waiting on the main thread, which stays blocked past 2 s
            await(() -> !shadowOf(Looper.getMainLooper()).isIdle(), false);
            // The advance is just past the 2 s limit, so each round adds exactly one report.
            ShadowSystemClock.advanceBy(Duration.ofMillis(2001));
            final int reports = i;
            await(() -> logs("onApplicationNotResponding") == reports, false);
            // Running the waiting tick unblocks the main thread before the next round.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // There are six reports but only five recorded logs, because recording stops after five.
        assertEquals(5, logs("onApplicationNotResponding: record a log"));

        // in the background the watchdog stops after 2 minutes
        activity.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(1, logs("handleMessage: stop ANRWatchDog"));
        activity.destroy();
    }
}
