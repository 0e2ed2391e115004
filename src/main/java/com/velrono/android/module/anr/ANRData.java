/*
 * Takes a snapshot of a not-responding moment when constructed: the time, the main looper thread's
 * stack, and a header line plus a formatted stack for every live thread.
 */
package com.velrono.android.module.anr;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 一次 ANR 的现场: 时间, 主线程的调用栈和每个线程的信息与调用栈.
 */
public class ANRData {

    private final Date mANRDate;
    private final StackTraceElement[] mMainStackTraceElements;
    private final List<ThreadStackInfo> mThreadStackInfoList = new ArrayList<>();

    /** 记下此刻的现场 */
    ANRData() {
        mANRDate = new Date();
        // The main stack is kept as raw elements, while the loop below stores each thread's stack
        // only as text.
        mMainStackTraceElements = Looper.getMainLooper().getThread().getStackTrace();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            ThreadStackInfo info = new ThreadStackInfo();
            // For example "Thread: main (id 1, RUNNABLE)", built from the thread's name, id and
            // state at capture time.
            info.threadInfo = "Thread: " + thread.getName() + " (id " + thread.getId() + ", " + thread.getState() + ")";
            StringBuilder sb = new StringBuilder();
            for (StackTraceElement element : entry.getValue()) {
                // Each frame becomes one line with a leading tab and a CRLF ending, the usual Java
                // stack-dump layout.
                sb.append("\tat ").append(element).append("\r\n");
            }
            info.stackInfo = sb.toString();
            mThreadStackInfoList.add(info);
        }
    }

    public Date getANRDate() {
        return mANRDate;
    }

    public List<ThreadStackInfo> getThreadStackInfoList() {
        return mThreadStackInfoList;
    }

    public StackTraceElement[] getMainStackTraceElements() {
        return mMainStackTraceElements;
    }

    public static class ThreadStackInfo {
        public String threadInfo;
        public String stackInfo;
    }
}
