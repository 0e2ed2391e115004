/*
 * A checked exception for network and server failures that carries an optional status code and an
 * optional cause.
 */
package com.velrono.android.basicarc.network.http;

/**
 * 网络请求的异常: 带服务端或 HTTP 的状态码.
 */
public class HttpException extends Exception {
    public static final String MSG_DATA_FORMAT_ERROR = "数据格式错误";
    public static final String MSG_NETWORK_ERROR = "网络异常，请稍后重试";
    public static final String MSG_DATA_ERROR = "数据错误";

    /**
     * Stays -1 when the one-argument constructor is used, so -1 marks a missing code for this
     * class and its subclasses.
     */
    private int mStatusCode = -1;

    public HttpException(String msg) {
        super(msg);
    }

    public HttpException(String msg, int statusCode) {
        super(msg);
        mStatusCode = statusCode;
    }

    public HttpException(String msg, Throwable cause, int statusCode) {
        super(msg, cause);
        mStatusCode = statusCode;
    }

    public int getStatusCode() {
        return mStatusCode;
    }
}
