/*
 * An exception that carries the given main-thread stack as its own stack trace.
 */
package com.velrono.android.module.anr;

/**
 * 带着主线程调用栈的 ANR 异常.
 */
public class ANRException extends Exception {

    public ANRException(String message, StackTraceElement[] mainThreadStack) {
        super(message);
        setStackTrace(mainThreadStack);
    }
}
