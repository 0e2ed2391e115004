/*
 * Runs an ANRWatchDog that reports the main thread as not responding after it is blocked for 2
 * seconds. init builds the watchdog and a stop handler, then listens for the resource config,
 * whose checkAnr switch sets mEnabled, and for app state changes. Checking runs only while it is
 * enabled and the app is in the foreground. Going to the background schedules a stop two minutes
 * later, and coming back to the foreground cancels it, while quitting the app stops checking at
 * once. At most five ANRs become an ANRException built from the thread dumps.
 */
package com.velrono.android.module.anr;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.velrono.android.application.VelronoApplication;
import com.velrono.android.base.general.system.AppStateChangeCallback;
import com.velrono.android.base.general.system.AppStatus;
import com.velrono.android.basicarc.util.VelronoLog;
import com.velrono.android.module.asynctask.ITaskListener;
import com.velrono.android.module.resource.general.util.ResourceUtils;

import java.util.Date;
import java.util.List;

public class ANRWatchDogManager {
    public static final  String TAG = "ANRWatchDogManager";
    /**
     * Nothing in this class resets mRecordCounter, so after the fifth recorded ANR all later ones
     * are ignored for the rest of the process.
     */
    private static final int MAX_RECORD_TIMES = 5;
    //UI线程超过2秒阻塞则认为ANR
    private static final int ANR_TIME_OUT = 2000;
    // 应用退到后台后，延迟停止ANR检测
    private static final long STOP_WATCHDOG_DELAY = 2 * 60 * 1000L;

    /**
     * Created eagerly when the class loads; init still has to be called before any monitoring
     * happens.
     */
    private static ANRWatchDogManager sInstance = new ANRWatchDogManager();
    // ANR监控
    private ANRWatchDog mANRWatchDog = null;
    /**
     * Created with Handler's default constructor in init, so it runs on the looper of the thread
     * that called init.
     */
    private ANRWatchDogHandler mANRWatchDogHandler;
    // 是否已初始化
    private boolean mInitialized = false;
    // 是否开启ANR检测
    private boolean mEnabled = false;
    // 已经记录了几次ANR,最多记录五次
    private int mRecordCounter = 0;

    // 是否处于前台
    private boolean mIsForeground = false;

    private ANRWatchDogManager() {
    }

    public static ANRWatchDogManager getInstance() {
        return sInstance;
    }

    /**
     * mInitialized makes repeated calls do nothing. The handler and watchdog are created before
     * the listeners are registered because the listener callbacks use both of them.
     */
    public void init() {
        if (mInitialized) {
            return;
        }

        mANRWatchDogHandler = new ANRWatchDogHandler(this);
        // 初始化ANR检测
        initANRWatchDog();

        ResourceUtils.registerListener(new ITaskListener() {
            @Override
            public void onFinish() {
                // Only the value 1 enables checking; any other value stops it at once. When
                // enabled in the background, checking waits until backToForeground starts it.
                mEnabled = (VelronoApplication.configResource.getSwitchs().getCheckAnr() == 1);
                VelronoLog.d(TAG, "onFinish: checkAnr = " + mEnabled);
                if (mEnabled) {
                    if (mIsForeground) {
                        startANRWatchDog();
                    }
                } else {
                    stopANRWatchDog();
                }
            }

            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onException(int type, String msg) {

            }
        });
        // From here on, foreground, background and quit events drive start, delayed stop and stop.
        AppStatus.defaultStatusObj().registerAppStateChangeCallback(mApplicationCallback);
        mInitialized = true;
    }

    private void initANRWatchDog() {
        VelronoLog.d(TAG, "initANRWatchDog");
        ANRWatchDog.OnApplicationNotRespondingListener listener = new ANRWatchDog.OnApplicationNotRespondingListener() {

            @Override
            public void onApplicationNotResponding(ANRData anrData) {
                if (anrData == null) {
                    return;
                }

                // The check comes before the increment, so counts 0 to 4 are recorded and the
                // sixth ANR onward is dropped.
                if (mRecordCounter >= MAX_RECORD_TIMES) {
                    VelronoLog.d(TAG, "onApplicationNotResponding: mRecordCounter is over 5, anrData will not be recorded");
                    return;
                }

                mRecordCounter++;
                VelronoLog.d(TAG, "onApplicationNotResponding: record a log");

                // 构造带有异常栈跟踪信息的ANR异常
                String stackInfo = buildLog(anrData);
                StackTraceElement[] mainThreadStack = anrData.getMainStackTraceElements();
                ANRException anrException = new ANRException("An ANR occurred!\r\n" + stackInfo, mainThreadStack);
            }

            // Writes the date line if there is one, then each thread's info and stack, each
            // followed by CRLF. For example, one thread gives "Date: …\r\n<info>\r\n<stack>\r\n",
            // and a null date and null list give an empty string.
            private String buildLog(ANRData anrData) {
                if (anrData == null) {
                    return null;
                }

                StringBuilder sb = new StringBuilder();
                Date anrDate = anrData.getANRDate();
                List<ANRData.ThreadStackInfo> list = anrData.getThreadStackInfoList();

                if (anrDate != null) {
                    sb.append("Date: ").append(anrDate.toString()).append("\r\n");
                }

                if (list != null) {
                    String threadInfo = null;
                    String stackInfo = null;
                    for (ANRData.ThreadStackInfo info : list) {
                        threadInfo = info.threadInfo;
                        stackInfo = info.stackInfo;
                        sb.append(threadInfo).append("\r\n");
                        sb.append(stackInfo).append("\r\n");
                    }
                }

                return sb.toString();
            }
        };

        mANRWatchDog = new ANRWatchDog.Builder()
                .ignoreDebugger(true)
                .timeout(ANR_TIME_OUT)
                .notRespondingListener(listener).build();
    }

    private void quit() {
        VelronoLog.d(TAG, "quit");
        stopANRWatchDog();
    }

    private void startANRWatchDog() {
        // Each start first cancels any pending delayed stop, so returning within two minutes keeps
        // the same watchdog running without a restart.
        mANRWatchDogHandler.removeMessages(ANRWatchDogHandler.MSG_STOP_WATCHDOG);
        if (mInitialized && !mANRWatchDog.isChecking()) {
            VelronoLog.d(TAG, "startANRWatchDog");
            mANRWatchDog.startChecking();
        }
    }

    private void stopANRWatchDog() {
        // An immediate stop also drops any pending delayed stop, so no stale message fires later.
        mANRWatchDogHandler.removeMessages(ANRWatchDogHandler.MSG_STOP_WATCHDOG);
        if (mInitialized &&  mANRWatchDog.isChecking()) {
            VelronoLog.d(TAG, "stopANRWatchDog");
            mANRWatchDog.stopChecking();
        }
    }

    /**
     * The stop is scheduled only if checking is running. For example, going to the background at 0
     * s queues a stop for 120 s, and coming back at 60 s removes it in startANRWatchDog.
     */
    private void stopANRWatchDogDelayed() {
        mANRWatchDogHandler.removeMessages(ANRWatchDogHandler.MSG_STOP_WATCHDOG);
        if (mInitialized && mANRWatchDog.isChecking()) {
            VelronoLog.d(TAG, "stopANRWatchDogDelayed");
            mANRWatchDogHandler.sendEmptyMessageDelayed(ANRWatchDogHandler.MSG_STOP_WATCHDOG, STOP_WATCHDOG_DELAY);
        }
    }

    private void backToForeground() {
        VelronoLog.d(TAG, "backToForeground");
        if (mEnabled) {
            startANRWatchDog();
        }
    }

    private void backToBackground() {
        VelronoLog.d(TAG, "backToBackground");
        stopANRWatchDogDelayed();
    }

    /**
     * Static class prevents leaks.
     * 消息机制可能导致 Leaks 问题，此处采用 Static class 来规避此问题
     */
    private static class ANRWatchDogHandler extends Handler {
        static final int MSG_STOP_WATCHDOG = 1;
        ANRWatchDogManager mManager;
        ANRWatchDogHandler(ANRWatchDogManager manager) {
            mManager = manager;
        }
        @Override
        public void handleMessage(Message msg) {
            // The delayed stop calls stopChecking directly, without the isChecking check that
            // stopANRWatchDog makes.
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_STOP_WATCHDOG:
                    if (mManager != null && mManager.mANRWatchDog != null) {
                        VelronoLog.d(TAG, "handleMessage: stop ANRWatchDog");
                        mManager.mANRWatchDog.stopChecking();
                    }
                    break;
            }
        }
    }

    /**
     * Each callback sets mIsForeground before acting, so the resource listener's start decision
     * sees the current app state.
     */
    private AppStateChangeCallback mApplicationCallback = new AppStateChangeCallback() {
        @Override
        public void backToForeground(final boolean hasActivity) {
            ANRWatchDogManager.this.mIsForeground = true;
            ANRWatchDogManager.this.backToForeground();
        }

        @Override
        public void backToBackground() {
            ANRWatchDogManager.this.mIsForeground = false;
            ANRWatchDogManager.this.backToBackground();
        }

        @Override
        public void backByHomeKey(boolean hasActivity) {

        }

        @Override
        public void onAppUICreated(Activity curAct, Bundle savedInstanceState){

        }

        @Override
        public void lastActivityHide(final Activity lastActivity) {

        }

        // 退出App时回调
        @Override
        public void onAppQuit() {
            // Quitting skips the two-minute delay and stops checking immediately.
            ANRWatchDogManager.this.quit();
        }
    };



}
