/*
 * Eager singleton holding the latest AbTestBean and, for each API name, the last AB value
 * recorded. Each onNewAbtest call replaces the bean. Each updateABTest call overwrites the entry
 * for its api, so a repeated api keeps only its newest value.
 */
package com.velrono.android.module.abtest.manager;

import com.velrono.android.module.abtest.model.bean.AbTestBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 记下当前的 A/B 测试, 以及各接口最近一次请求所用的 AB 参数.
 */
public class AbTestManager {

    private static final AbTestManager sInstance = new AbTestManager();

    private AbTestBean mAbTest;
    private final Map<String, String> mApiAb = new HashMap<>();

    public static AbTestManager getsInstance() {
        return sInstance;
    }

    public void onNewAbtest(AbTestBean bean) {
        mAbTest = bean;
    }

    public void updateABTest(String api, String ab) {
        mApiAb.put(api, ab);
    }
}
