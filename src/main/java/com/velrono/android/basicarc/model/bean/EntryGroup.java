package com.velrono.android.basicarc.model.bean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The home page's entries: each group's name with its entries. */
public class EntryGroup {
    private final Map<String, List<Object>> mEntryListMap = new LinkedHashMap<>();

    public Map<String, List<Object>> getEntryListMap() {
        return mEntryListMap;
    }
}
