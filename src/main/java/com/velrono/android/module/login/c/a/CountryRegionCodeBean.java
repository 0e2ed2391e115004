/*
 * Holds nothing; its constructor accepts the response JSON and ignores it.
 */
package com.velrono.android.module.login.c.a;

/**
 * 国家/地区区号配置（原文另存于内部存储 country_region_cache）。调用方不读取任何字段。
 */
public class CountryRegionCodeBean {

    public CountryRegionCodeBean(String json) {
    }
}
