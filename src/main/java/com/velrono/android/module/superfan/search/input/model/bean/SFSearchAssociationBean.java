package com.velrono.android.module.superfan.search.input.model.bean;

/**
 * 超返搜索联想词 (Gson 填充, 调用方不读字段).
 */
public class SFSearchAssociationBean {
}
