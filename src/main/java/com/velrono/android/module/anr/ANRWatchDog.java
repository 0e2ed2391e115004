/*
 * Built through Builder, then started and stopped from outside; a background thread posts a
 * flag-setting runnable to the main looper and polls the flag every CHECK_INTERVAL milliseconds.
 * mThread is both the running thread and the stop signal, so stopping only needs to clear it and
 * interrupt.
 */
package com.velrono.android.module.anr;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 主线程卡顿检测: 检测线程向主线程投递一个 tick, 超过 timeout (按 uptime 计) 仍未执行即为一次 ANR,
 * 把现场交给监听者 (在检测线程上), 每次卡顿只报一次.
 */
public class ANRWatchDog {

    // 检测线程查看 tick 的间隔
    private static final long CHECK_INTERVAL = 100;

    private final boolean mIgnoreDebugger;
    private final int mTimeout;
    private final OnApplicationNotRespondingListener mListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because the watcher thread reads it on every loop while other threads set or clear
     * it.
     */
    private volatile Thread mThread;

    private ANRWatchDog(Builder builder) {
        mIgnoreDebugger = builder.mIgnoreDebugger;
        mTimeout = builder.mTimeout;
        mListener = builder.mListener;
    }

    public boolean isChecking() {
        return mThread != null;
    }

    /**
     * Calling this again while checking replaces mThread; the earlier thread then sees mThread !=
     * self and leaves its loop, so only the newest thread keeps checking.
     */
    public void startChecking() {
        mThread = new Thread(this::watch, "ANRWatchDog");
        mThread.start();
    }

    public void stopChecking() {
        Thread thread = mThread;
        mThread = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    private void watch() {
        final Thread self = Thread.currentThread();
        // Starts true so the first iteration posts a tick at once.
        final AtomicBoolean tickDone = new AtomicBoolean(true);
        final Runnable ticker = () -> tickDone.set(true);
        long tickTime = 0;
        boolean reported = false;
        while (mThread == self) {
            if (tickDone.get()) {
                tickDone.set(false);
                // reported resets only after the main thread has run the previous tick, that is
                // once the stall has ended.
                reported = false;
                tickTime = SystemClock.uptimeMillis();
                mMainHandler.post(ticker);
            } else if (!reported && SystemClock.uptimeMillis() - tickTime >= mTimeout) {
                reported = true;
                // ignoreDebugger 为 false 时, 连着调试器 (断点停住主线程) 不算 ANR
                if (mIgnoreDebugger || !Debug.isDebuggerConnected()) {
                    // Runs on the watcher thread, not the main thread; a listener must have been
                    // set on the Builder.
                    mListener.onApplicationNotResponding(new ANRData());
                }
            }
            try {
                Thread.sleep(CHECK_INTERVAL);
            } catch (InterruptedException e) {
                // An interrupt from stopChecking ends the thread here without waiting for the next
                // loop check.
                return;
            }
        }
    }

    public interface OnApplicationNotRespondingListener {
        void onApplicationNotResponding(ANRData anrData);
    }

    public static class Builder {
        private boolean mIgnoreDebugger;
        private int mTimeout;
        private OnApplicationNotRespondingListener mListener;

        public Builder ignoreDebugger(boolean ignoreDebugger) {
            mIgnoreDebugger = ignoreDebugger;
            return this;
        }

        public Builder timeout(int timeout) {
            mTimeout = timeout;
            return this;
        }

        public Builder notRespondingListener(OnApplicationNotRespondingListener listener) {
            mListener = listener;
            return this;
        }

        public ANRWatchDog build() {
            return new ANRWatchDog(this);
        }
    }
}
