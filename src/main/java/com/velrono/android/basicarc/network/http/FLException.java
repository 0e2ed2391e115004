/*
 * Narrows HttpException to server-side business and format errors; the one-argument form keeps the
 * status code at -1.
 */
package com.velrono.android.basicarc.network.http;

/**
 * 服务端返回的业务错误 (status 不为 1) 或数据格式错误.
 */
public class FLException extends HttpException {
    public FLException(String msg) {
        super(msg);
    }

    public FLException(String msg, int statusCode) {
        super(msg, statusCode);
    }
}
