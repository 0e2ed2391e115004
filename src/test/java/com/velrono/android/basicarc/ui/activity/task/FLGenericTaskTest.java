/*
 * Drives FLGenericTask through a recording subclass whose getContent blocks on a latch, so each
 * test decides when the background work ends. runToEnd opens the gate and waits for getContent to
 * leave. It then idles the Robolectric main looper until "finished" is recorded or about two
 * seconds pass, so work queued there can run. The tests check callback order and that getContent
 * runs off the main thread, for a success, an error, and cancelAndClean while getContent is
 * blocked.
 */
package com.velrono.android.basicarc.ui.activity.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velrono.android.basicarc.network.http.FLException;
import com.velrono.android.basicarc.network.http.HttpException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FLGenericTaskTest {

    /** Records every callback; getContent waits for the gate, then answers or throws. */
    private static class Task extends FLGenericTask<String> {
        /**
         * The task's worker thread and the main thread write to it while the test reads it, hence
         * a copy-on-write list.
         */
        final List<String> calls = new CopyOnWriteArrayList<>();
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch gate = new CountDownLatch(1);
        /**
         * It is counted down in finally, so runToEnd can wait on it even when the wait on gate is
         * interrupted.
         */
        final CountDownLatch done = new CountDownLatch(1);
        final HttpException error;

        Task(HttpException error) {
            super(RuntimeEnvironment.getApplication());
            this.error = error;
        }

        @Override
        protected String getContent() throws HttpException {
            try {
                calls.add("content on main: " + (Looper.myLooper() == Looper.getMainLooper()));
                started.countDown();
                // The timeout keeps a test that never opens the gate from hanging; after it,
                // getContent goes on as if released.
                gate.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            } finally {
                done.countDown();
            }
            if (error != null) {
                throw error;
            }
            return "answer";
        }

        @Override
        protected void onTaskBegin() {
            calls.add("begin");
        }

        @Override
        protected void onSuccess(String result) {
            calls.add("success " + result);
        }

        @Override
        protected void onAnyError(int code, String msg) {
            calls.add("error " + code + " " + msg);
        }

        @Override
        protected void onTaskFinished() {
            calls.add("finished");
        }

        List<String> runToEnd() throws Exception {
            gate.countDown();
            done.await(5, TimeUnit.SECONDS);
            // The loop runs at most 200 rounds of 10 ms, and each idle runs whatever the task
            // posted to the main looper.
            for (int i = 0; i < 200 && !calls.contains("finished"); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return calls;
        }
    }

    @Test
    public void successAndErrorReachTheirCallbacksInOrder() throws Exception {
        Task ok = new Task(null);
        ok.execute2();
        assertEquals(List.of("begin", "content on main: false", "success answer", "finished"), ok.runToEnd());

        // The exception's code and message reach onAnyError as "error 30001 busy".
        Task failing = new Task(new FLException("busy", 30001));
        failing.execute2();
        assertEquals(List.of("begin", "content on main: false", "error 30001 busy", "finished"), failing.runToEnd());
    }

    @Test
    public void nothingIsCalledBackAfterCancelAndClean() throws Exception {
        Task task = new Task(null);
        task.execute2();
        task.started.await(5, TimeUnit.SECONDS);
        task.cancelAndClean();
        task.runToEnd();
        // Cancelled while getContent was blocked, the task reports neither its answer nor
        // onTaskFinished.
        assertEquals(List.of("begin", "content on main: false"), task.calls);
    }
}
