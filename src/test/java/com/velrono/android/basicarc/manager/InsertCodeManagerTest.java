/*
 * Tests the static VelronoInsertCode helpers. queryInsertState is checked purely on timestamps
 * built around the current time. The two request methods call a LocalServer asynchronously and
 * report through a Recorder adapter. setUp clears the manager singleton by reflection and starts a
 * fresh server; tearDown stops the server and clears the signed-in user so later tests start
 * anonymous.
 */
package com.velrono.android.basicarc.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.basicarc.controller.AbstractController;
import com.velrono.android.basicarc.manager.InsertCodeManager.InsertCodeState;
import com.velrono.android.basicarc.manager.InsertCodeManager.VelronoInsertCode;
import com.velrono.android.basicarc.model.bean.SuperfanProductBean;
import com.velrono.android.basicarc.model.bean.UserOAuthData;
import com.velrono.android.basicarc.model.bean.UserdataBean;
import com.velrono.android.basicarc.util.VelronoUtils;
import com.velrono.android.basicarc.util.gson.GsonUtils;
import com.velrono.android.testutil.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class InsertCodeManagerTest {

    private LocalServer mServer;

    /** Records the adapter's callbacks. */
    private static class Recorder<T> implements AbstractController.IAdapter<T> {
        /**
         * Callbacks may arrive from another thread while the test reads, hence the copy-on-write
         * list. Success logs only Boolean payloads, so a UserdataBean result is recorded as plain
         * "success ".
         */
        final List<String> calls = new CopyOnWriteArrayList<>();

        public void requestStart() { calls.add("start"); }
        public void requestEnd() { calls.add("end"); }
        public void requestError(int code, String msg) { calls.add("error " + msg); }
        public void requestSuccess(T data) { calls.add("success " + (data instanceof Boolean ? data : "")); }
    }

    @Before
    public void setUp() throws Exception {
        // the singleton keeps the context of the application it was made with; each test has a new one
        Field field = InsertCodeManager.class.getDeclaredField("INSERTCODE_MANAGER");
        field.setAccessible(true);
        // With the static field null, the next call builds a new instance bound to this test's
        // application.
        field.set(null, null);
        mServer = LocalServer.start();
    }

    @After
    public void tearDown() {
        mServer.close();
        VelronoApplication.userAuthdata = null;
    }

    /**
     * Polls up to 1000 times at 10 ms, about ten seconds in all. Each round idles the main looper
     * so callbacks posted to the main thread run. On timeout it returns silently, and the
     * assertions that follow report the failure.
     */
    private static void awaitEnd(Recorder<?> recorder) throws InterruptedException {
        for (int i = 0; i < 1000 && !recorder.calls.contains("end"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds the bean from JSON so that only the group start, the node window and qCodeBean.stats
     * are set, all in seconds.
     */
    private static SuperfanProductBean product(long nodeStart, long nodeEnd, long groupStart, int stats) {
        return GsonUtils.fromJson("{\"timeInfo\":{\"startTime\":" + groupStart + "},\"nodeTime\":{\"startTime\":"
                + nodeStart + ",\"endTime\":" + nodeEnd + "},\"qCodeBean\":{\"stats\":" + stats + "}}",
                SuperfanProductBean.class);
    }

    @Test
    public void stateCountsOnlyInsideTheNodeWindowBeforeTheGroupStarts() {
        long now = VelronoUtils.getCurrentTimeSeconds();
        // Take now = 1000. A node window of 990..1100 with the group starting at 1050 gives
        // CAN_USE for stats 1 and HAS_USED for stats 3. All three NORMAL cases fall on the edges:
        // a node opening at 1010 has not started yet, a node ending at exactly 1000 is already
        // over, and a group starting at exactly 1000 counts as started.
        assertEquals(InsertCodeState.CAN_USE, VelronoInsertCode.queryInsertState(product(now - 10, now + 100, now + 50, 1)));
        assertEquals(InsertCodeState.HAS_USED, VelronoInsertCode.queryInsertState(product(now - 10, now + 100, now + 50, 3)));
        assertEquals(InsertCodeState.NORMAL, VelronoInsertCode.queryInsertState(product(now + 10, now + 100, now + 200, 1)));
        assertEquals(InsertCodeState.NORMAL, VelronoInsertCode.queryInsertState(product(now - 100, now, now + 200, 1)));
        assertEquals(InsertCodeState.NORMAL, VelronoInsertCode.queryInsertState(product(now - 10, now + 100, now, 1)));
        assertEquals(InsertCodeState.NORMAL, VelronoInsertCode.queryInsertState(null));
    }

    @Test
    public void stateRequestAsksForQcodesAndASecondOneWhileItRunsIsIgnored() throws Exception {
        mServer.answer("/app/v3/sf/userdata.htm", "{\"status\":1,\"info\":\"\",\"data\":{\"list\":[]}}");
        Recorder<UserdataBean> first = new Recorder<>();
        Recorder<UserdataBean> second = new Recorder<>();
        VelronoInsertCode.requestInsertCodeState(first);
        // The second call arrives while the first is in flight. It gets no callback at all, not
        // even start, and causes no second request.
        VelronoInsertCode.requestInsertCodeState(second);
        awaitEnd(first);

        assertEquals(Arrays.asList("start", "success ", "end"), first.calls);
        assertTrue(second.calls.isEmpty());
        assertEquals(1, mServer.requests().stream().filter(r -> r.path.equals("/app/v3/sf/userdata.htm")).count());
        assertEquals("qcode", mServer.last("/app/v3/sf/userdata.htm").query.get("key"));
    }

    @Test
    public void useRequestSendsUserAndProductAndReportsSuccess() throws Exception {
        // requestInsertCode sends the id of the static userAuthdata as uid, so a user must be set
        // before the call.
        VelronoApplication.userAuthdata = new UserOAuthData("{\"id\":\"42\",\"verifyCode\":\"v\"}");
        mServer.answer("/app/v1/sf/useQcode.htm", "{\"status\":1,\"info\":\"\",\"data\":{\"status\":1}}");
        Recorder<Boolean> recorder = new Recorder<>();
        VelronoInsertCode.requestInsertCode("p9", recorder);
        awaitEnd(recorder);

        assertEquals(Arrays.asList("start", "success true", "end"), recorder.calls);
        LocalServer.Request request = mServer.last("/app/v1/sf/useQcode.htm");
        assertEquals("42", request.query.get("uid"));
        assertEquals("p9", request.query.get("pid"));
        // t is sent in seconds and must lie within a minute of the test's clock.
        assertTrue(Math.abs(Long.parseLong(request.query.get("t")) - VelronoUtils.getCurrentTimeSeconds()) < 60);
    }
}
