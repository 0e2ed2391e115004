/*
 * An empty result type. SearchResultProcessor creates it bare for protobuf answers and fills it
 * through Gson for JSON answers.
 */
package com.velrono.android.module.superfan.search.result.model.bean;

public class SFSearchResultBean {
}
