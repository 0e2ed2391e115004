/*
 * Robolectric checks of RewardAdTask against LocalServer. run() starts a task with fixed arguments
 * and waits until the listener reports an outcome in mResult or mFailure. The checks cover the
 * fields of the posted form, and the failure codes for an empty data answer and for an HTTP error.
 */
package com.velrono.android.module.toutiaoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.module.toutiaoad.bean.AdRewardResultBean;
import com.velrono.android.testutil.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.function.BooleanSupplier;

/** The watched-ad reward is posted and its outcome reported. */
@RunWith(RobolectricTestRunner.class)
public class RewardAdTaskTest {
    private static final String PATH = "/gw/public/v1/award.htm";
    private LocalServer mServer;
    /**
     * Set only by the listener; run() stops waiting once either field is non-null.
     */
    private AdRewardResultBean mResult;
    private String mFailure;

    private final RewardAdTask.Listener mListener = new RewardAdTask.Listener() {
        @Override
        public void onSuccess(AdRewardResultBean result) {
            mResult = result;
        }

        @Override
        public void onFailure(int errorId, String errorDescription) {
            mFailure = errorId + " " + errorDescription;
        }
    };

    @Before
    public void setUp() throws Exception {
        mServer = LocalServer.start();
    }

    @After
    public void tearDown() {
        mServer.close();
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds, and drains the main looper each round so
     * listener calls posted there can run.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void run() throws InterruptedException {
        // Of these arguments, the form checks cover all but "coin".
        new RewardAdTask(VelronoApplication.instance, "cd1", 50, "coin", "code1", "src1", "mtc1", mListener).execute2();
        waitFor(() -> mResult != null || mFailure != null);
    }

    @Test
    public void rewardPostedAndSuccessReported() throws Exception {
        mServer.answer(PATH, "{\"status\":\"1\",\"info\":\"\",\"data\":{}}");
        run();
        assertNotNull(mResult);
        // The request body is form-encoded, so it is parsed into fields. The amount 50 arrives as
        // the string "50", and the constructor's "cd1", "code1", "mtc1" and "src1" map to cd,
        // codeId, mtc and source.
        Map<String, String> form = LocalServer.parseForm(mServer.last(PATH).body);
        assertEquals("cd1", form.get("cd"));
        assertEquals("50", form.get("rewardAmount"));
        assertEquals("code1", form.get("codeId"));
        assertEquals("mtc1", form.get("mtc"));
        assertEquals("src1", form.get("source"));
    }

    @Test
    public void emptyAnswerFailsWithMinusOneAndServerErrorWithItsStatus() throws Exception {
        // A success status whose data is an empty string is reported as failure -1 with the
        // message "返回空数据".
        mServer.answer(PATH, "{\"status\":\"1\",\"info\":\"\",\"data\":\"\"}");
        run();
        assertEquals("-1 返回空数据", mFailure);

        // Cleared so waitFor waits for the second outcome. mResult is still null, since the
        // previous run failed.
        mFailure = null;
        // A 500 answer with a plain-text body fails with the HTTP status as its id; the message is
        // not checked.
        mServer.answer(PATH, 500, "text/plain", "down".getBytes(), null);
        run();
        assertNull(mResult);
        assertEquals("500", mFailure.split(" ")[0]);
    }
}
