package com.velrono.android.basicarc.model.bean;

/**
 * 超返搜索热词 (Gson 填充, 调用方不读字段).
 */
public class SearchHotWordsBean {
}
