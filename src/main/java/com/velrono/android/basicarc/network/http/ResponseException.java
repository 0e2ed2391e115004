/*
 * Its only constructor takes a cause and a status, so a parse failure and its code travel
 * together.
 */
package com.velrono.android.basicarc.network.http;

/**
 * 应答无法解析时的异常, 保留状态码.
 */
public class ResponseException extends HttpException {
    public ResponseException(String msg, Throwable cause, int statusCode) {
        super(msg, cause, statusCode);
    }
}
