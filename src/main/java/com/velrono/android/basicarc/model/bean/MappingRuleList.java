/*
 * Holds the rules list that Gson fills from the data text.
 */
package com.velrono.android.basicarc.model.bean;

import com.velrono.android.basicarc.util.gson.GsonUtils;

import java.util.List;

/** The URL mapping rules: data {"rules": [...]}. */
public class MappingRuleList {
    private List<Object> rules;

    public static MappingRuleList streamParse(String json) {
        MappingRuleList list = GsonUtils.fromJson(json, MappingRuleList.class);
        // A null from GsonUtils.fromJson gives an empty object instead, so streamParse never
        // returns null, though getRules can.
        return list != null ? list : new MappingRuleList();
    }

    public List<Object> getRules() {
        return rules;
    }
}
