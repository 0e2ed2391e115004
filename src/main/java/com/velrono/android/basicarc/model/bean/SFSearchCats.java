/*
 * The constructor takes the JSON text and stores none of it.
 */
package com.velrono.android.basicarc.model.bean;

/**
 * 超返搜索类目（data 原文另存于偏好 key_api_data_sf_search_cats）。调用方不读取任何字段。
 */
public class SFSearchCats {

    public SFSearchCats(String json) {
    }
}
