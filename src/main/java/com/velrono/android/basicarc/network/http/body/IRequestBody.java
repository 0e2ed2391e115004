package com.velrono.android.basicarc.network.http.body;

/**
 * POST 请求体.
 */
public interface IRequestBody {
    /** Content-Type of the body. */
    String getContentType();

    byte[] getBytes();
}
