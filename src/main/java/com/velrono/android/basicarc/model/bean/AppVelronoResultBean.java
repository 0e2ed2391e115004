/*
 * The constructor ignores the JSON text; instances carry no data.
 */
package com.velrono.android.basicarc.model.bean;

/**
 * 锁屏数据上报的应答。调用方不读取任何字段，故不保存内容。
 */
public class AppVelronoResultBean {

    public AppVelronoResultBean(String json) {
    }
}
