package com.velrono.android.basicarc.model.bean;

/**
 * 用户的一条记录 (返利或 F 币), 调用方不读取字段.
 */
public class Record {
}
