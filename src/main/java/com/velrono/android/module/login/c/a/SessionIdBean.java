package com.velrono.android.module.login.c.a;

/**
 * session id 的应答。调用方不读取任何字段。
 */
public class SessionIdBean {

    public SessionIdBean(String json) {
    }
}
